/*
 * A callback that processes Lottie content items by walking a list iterator.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

public interface ListProcessor {
    void process(ListIterator<Content> iterator);
}
