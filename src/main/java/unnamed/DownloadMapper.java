package unnamed;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

import io.reactivex.functions.Function;

/** Loads an image (a URL or a file path) and saves it under fileName; runs off the main thread. */
public final class DownloadMapper implements Function<String, File> {
    public final FragmentActivity activity;
    public final String fileName;

    public DownloadMapper(FragmentActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public File apply(String url) throws Exception {
        Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit().get();
        File file = ImageSaver.saveBitmap(activity, bitmap, fileName);
        if (file == null) {
            throw new IOException("cannot save " + url);
        }
        return file;
    }
}
