/*
 * Serves as an RxJava function from a list of upload slots to the resource ids to hand on. For
 * each image URI string, it reads the file through the activity's content resolver and PUTs the
 * bytes to the matching slot's URL with the shared OkHttp client. It then keeps that slot's
 * resource id. The uploads run one after another on the calling thread, and the first failure
 * throws out of apply, so no ids are handed on.
 */
package unnamed;

import android.net.Uri;

import com.vallenix.android.module.share.complain.ComplainActivity;
import com.vallenix.android.module.share.complain.ComplainApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.ByteString;
import okio.Okio;

/**
 * Uploads each picked image to its own upload slot (a PUT of the image to the slot's URL), then
 * hands on the slots' resource ids in the images' order.
 */
public final class ReportRequestFunction implements Function<List, ObservableSource<List<String>>> {
    public final ComplainActivity activity;
    public final LinkedList<String> images;

    public ReportRequestFunction(ComplainActivity activity, LinkedList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public ObservableSource<List<String>> apply(List slots) throws IOException {
        // Slot i serves image i, so there must be at least one slot per image, and extra slots are
        // ignored. For example, 3 images with 2 slots fail here before anything is uploaded.
        if (slots.size() < images.size()) {
            throw new IOException("only " + slots.size() + " upload slots for " + images.size() + " images");
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ComplainApi.OssUploader slot = (ComplainApi.OssUploader) slots.get(i);
            byte[] bytes;
            try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(images.get(i)))) {
                // The whole image is read into memory as the request body, and try-with-resources
                // closes the input stream.
                bytes = Okio.buffer(Okio.source(in)).readByteArray();
            }
            String type = activity.getContentResolver().getType(Uri.parse(images.get(i)));
            // When the resolver reports no MIME type for the URI, the body is sent as image/jpeg.
            Request request = new Request.Builder().url(slot.resourceUploadUrl)
                    .put(RequestBody.create(ByteString.of(bytes), MediaType.parse(type == null ? "image/jpeg" : type)))
                    .build();
            // execute() blocks until the response arrives, so apply has to run off the main
            // thread. Try-with-resources closes the response.
            try (Response response = RetrofitClient.getInstance().provideClient().newCall(request).execute()) {
                // Any non-2xx status aborts the batch. Images already uploaded stay uploaded, but
                // their ids are not handed on.
                if (!response.isSuccessful()) {
                    throw new IOException("upload failed: HTTP " + response.code());
                }
            }
            // Ids are added in image order, so position i of the result belongs to image i.
            ids.add(slot.resourceId);
        }
        return Observable.just(ids);
    }
}
