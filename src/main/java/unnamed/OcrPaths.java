package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Where the capture screens keep the cropped pictures: the app's cache, folder "ocr". */
public final class OcrPaths {
    public static final String imageDir =
            new File(Utils.getApp().getCacheDir(), "ocr").getAbsolutePath();

    private OcrPaths() {
    }
}
