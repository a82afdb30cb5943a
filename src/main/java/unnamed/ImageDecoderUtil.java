/*
 * Switches an ImageDecoder to software allocation; 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ImageDecoderUtil {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
