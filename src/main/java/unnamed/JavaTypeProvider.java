/*
 * An abstract supplier of a Jackson JavaType, defined by each subclass.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

public abstract class JavaTypeProvider {
    public abstract JavaType getJavaType();
}
