package unnamed;

import java.util.ArrayList;

/** Hears how the scaling and compressing of a share's image ended. */
public interface CompressListener {
    void onSuccess(ArrayList<String> paths);

    void onFailure(int code, String message);
}
