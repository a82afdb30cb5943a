package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** Takes one value; as an activity result callback, the result. */
public interface FileConsumer extends ActivityResultCallback<Object> {
    void accept(Object value);

    @Override
    default void onActivityResult(Object result) {
        accept(result);
    }
}
