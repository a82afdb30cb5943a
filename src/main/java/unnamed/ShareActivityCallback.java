/*
 * Dialog callbacks for a share dialog owned by a ShareFragment. The dialog must be a
 * ContentShareDialog for onShareClicked to find its content.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;

/**
 * The share dialog's owner side: a tapped channel shares the fragment's content to the fragment's
 * listener for that channel; closing the dialog closes the fragment.
 */
public final class ShareActivityCallback implements ShareParams {
    public final ShareFragment fragment;
    public final FbActivity activity;

    public ShareActivityCallback(ShareFragment fragment, FbActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onShareClicked(ShareDialog dialog, int shareType) {
        ShareInfo shareInfo;
        // Any of these ends with a toast and no share: a failed cast, a failed content lookup, or
        // content that cannot build its ShareInfo.
        try {
            shareInfo = ((ContentShareDialog) dialog).contentProvider.getShareContent(shareType).getShareInfo();
        } catch (Exception e) {
            ToastUtils.showShort("分享失败");
            return;
        }
        ShareCallbacks.Listener listener = fragment.createShareListener(shareType);
        // A new handler is made for each tap from the type and its icon info, so no handler state
        // carries over between taps.
        ShareDialog.createHandler(shareType, dialog.iconMapper.apply(shareType)).share(activity, shareInfo, listener);
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss() {
        // Unlike onCancel, dismissal checks isAdded first, so a fragment that is already removed
        // is not dismissed again.
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
