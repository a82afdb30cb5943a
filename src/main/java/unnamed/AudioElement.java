package unnamed;

/**
 * The [audio] tag: an audio clip, its source in the text.
 */
public final class AudioElement extends UbbText {
}
