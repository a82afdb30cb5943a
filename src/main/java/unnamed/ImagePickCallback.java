/*
 * Adds images returned by a picker activity to the complaint form's image list. It reads several
 * uris from the clip data, or one from the intent data, and passes each to add. add keeps the list
 * at six entries at most and skips duplicates. The adapter is then told to redraw.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallenix.android.module.share.complain.ComplainActivity;

/**
 * The images the picker returned (one in the data, several in its clip data) join the complaint
 * form, up to six.
 */
public final class ImagePickCallback implements ActivityResultCallback<ActivityResult> {
    public final ComplainActivity.ImageAdapter adapter;

    public ImagePickCallback(ComplainActivity.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick or a result with no intent changes nothing, and the adapter is not
        // notified.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ClipData clip = data.getClipData();
        // Clip data takes precedence. When it is present, the single data uri is not read.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(String.valueOf(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            add(data.getData().toString());
        }
        // Notifies even if add skipped every uri.
        adapter.notifyDataSetChanged();
    }

    private void add(String uri) {
        // Full lists and repeated uris are skipped silently. For example, with five images already
        // present and three picked, only the first new uri is kept.
        if (adapter.images.size() < 6 && !adapter.images.contains(uri)) {
            adapter.images.add(uri);
        }
    }
}
