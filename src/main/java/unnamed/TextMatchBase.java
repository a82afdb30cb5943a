/*
 * Open subclass of kotlin.text.a that adds no members of its own.
 */
package unnamed;

public class TextMatchBase extends kotlin.text.a {
}
