package unnamed;

import com.vallenix.android.app.ui.dialog.BaseDialog;

/** What the share dialog tells its owner: a tapped channel, and its own cancel and dismiss. */
public interface ShareParams extends BaseDialog.DismissCallback {
    void onShareClicked(ShareDialog dialog, int shareType);
}
