/*
 * Extends FunctionDescriptor with a getter for its SourceElement.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface ImageSource extends FunctionDescriptor {
    SourceElement getSource();
}
