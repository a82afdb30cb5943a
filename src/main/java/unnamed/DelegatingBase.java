/*
 * A concrete subclass of BaseDelegate that adds no members.
 */
package unnamed;

public class DelegatingBase extends BaseDelegate {}
