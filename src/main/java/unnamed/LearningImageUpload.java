/*
 * Runs as the body of a Completable. It compresses the whole source bitmap to JPEG and posts the
 * bytes as a multipart form to the picture-search API's storeOriginImage, with a fixed
 * coursePrefix field and a file part named image. It then completes. The call blocks, so it uses
 * whichever thread the Completable is subscribed on.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the picture a search started from (the whole source, before cropping) to
 * storeOriginImg, as JPEG, with the fixed field coursePrefix=xingce.
 */
public final class LearningImageUpload implements CompletableOnSubscribe {
    public final Bitmap source;

    public LearningImageUpload(Bitmap source) {
        this.source = source;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality, so the bytes are as large as JPEG gets for this
        // bitmap.
        source.compress(Bitmap.CompressFormat.JPEG, 100, output);
        byte[] bytes = output.toByteArray();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("coursePrefix", "xingce")
                .addFormDataPart("file", "image", RequestBody.create(MediaType.parse("image/*"), bytes))
                .build();
        PicSearchApi api = RetrofitClient.getInstance(0).create(PicSearchApi.class, AppConstants.baseUrl);
        // A RuntimeException from the upload is logged and swallowed rather than passed to the
        // emitter.
        try {
            api.storeOriginImage(body).blockingAwait();
        } catch (RuntimeException e) {
            CoroutineLauncher.logError("store origin image failed", e);
        }
        // Reached both after a successful upload and after a caught failure, so subscribers see
        // completion either way.
        emitter.onComplete();
    }
}
