package unnamed;

import androidx.activity.OnBackPressedCallback;

/** A back-press callback whose handling subclasses give in handleBackPressed. */
public abstract class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    public abstract void handleBackPressed();

    @Override
    public final void handleOnBackPressed() {
        handleBackPressed();
    }
}
