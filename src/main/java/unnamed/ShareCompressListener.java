package unnamed;

import java.util.ArrayList;

/** A share's compress listener: both outcomes come to onResult, 0 with the paths or the failure's code. */
public abstract class ShareCompressListener implements CompressListener {
    public abstract void onResult(int code, ArrayList<String> paths);

    @Override
    public final void onSuccess(ArrayList<String> paths) {
        onResult(0, paths);
    }

    @Override
    public final void onFailure(int code, String message) {
        onResult(code, null);
    }
}
