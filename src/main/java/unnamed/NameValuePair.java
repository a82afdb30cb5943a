package unnamed;

/**
 * A NameValuePair consists of a name and a value which are both
 * string objects.
 */
public interface NameValuePair {

    /**
     * Return the name.
     *
     * @return String name The name
     */
    public abstract String getName();

    /**
     * Return the value.
     *
     * @return String value The current value.
     */
    public abstract String getValue();

}
