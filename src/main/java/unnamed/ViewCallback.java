package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callbacks for binding a view and tracking when it is shown or hidden.
 */
public interface ViewCallback {

    void bindView(@NonNull View view);

    void onShow();

    void onHide();
}
