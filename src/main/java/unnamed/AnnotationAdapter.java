/*
 * Wraps a runtime Annotation as a named nested annotation argument; toAnnotationInfo builds a new
 * AnnotationInfo from it on each call.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationAdapter extends AnnotationArgument implements NestedAnnotationArgument {
    public final Annotation annotation;

    public AnnotationAdapter(ArgumentName argumentName, Annotation annotation) {
        super(argumentName);
        this.annotation = annotation;
    }

    @Override
    public AnnotationInfo toAnnotationInfo() {
        return new AnnotationInfo(annotation);
    }
}
