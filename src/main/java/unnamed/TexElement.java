package unnamed;

/**
 * The [tex] tag: a formula, its LaTeX source in the text.
 */
public final class TexElement extends UbbText {
}
