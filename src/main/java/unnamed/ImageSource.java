package unnamed;

/**
 * A function descriptor that also exposes its source element.
 */
public interface ImageSource extends FunctionDescriptor {
    SourceElement getSource();
}
