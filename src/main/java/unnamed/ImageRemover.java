package unnamed;

import com.vallenix.android.module.share.complain.ComplainActivity;

/** Takes a picked image out of the complaint form (kind 2). */
public final class ImageRemover {
    public final ComplainActivity.ImageAdapter adapter;
    public final int kind;

    public ImageRemover(ComplainActivity.ImageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public void remove(String uri) {
        adapter.images.remove(uri);
        adapter.notifyDataSetChanged();
    }
}
