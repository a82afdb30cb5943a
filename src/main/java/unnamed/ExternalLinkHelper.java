/*
 * Offers two static ways to leave the current screen. One opens a URL through OpenUrlRunnable,
 * optionally after a confirmation dialog on the top activity. The other routes a PDF URI to the
 * in-app "/pdf/view" page through Router.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import com.vallenix.android.app.ui.dialog.DefaultAlertDialog;
import com.vallenix.android.base.activity.BaseActivity;

import java.util.HashMap;

public final class ExternalLinkHelper {
    /**
     * Confirmation is shown only when confirm is set and the top activity is a BaseActivity. Otherwise
     * the action runs immediately.
     */
    public static void showExternalRedirectDialog(final Context context, final String url, boolean confirm) {
        // The runnable is built before the dialog decision so that both branches run the same
        // action.
        OpenUrlRunnable actionRunnable = new OpenUrlRunnable(url, context);
        Activity activity = ActivityUtils.getTopActivity();
        if (confirm && (activity instanceof BaseActivity)) {
            // The dialog needs the activity's dialogManager, which is why it is shown only for a
            // BaseActivity.
            new DefaultAlertDialog(activity, ((BaseActivity) activity).dialogManager, "温馨提示", "您即将跳转至第三方提供的服务页面，以下操作属于您个人行为，请确认是否前往。", "继续跳转", "暂不跳转", 17, true, new DefaultAlertDialog.AlertCallback() {
                @Override
                public void onNegativeClick() {
                }

                @Override
                public void onExtraClick() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onPositiveClick() {
                    // Only the positive button opens the link. Every other callback does nothing,
                    // so cancelling or dismissing leaves the user on the current screen.
                    actionRunnable.run();
                }
            }).show();
        } else {
            actionRunnable.run();
        }
    }

    public static void openPdfView(Context context, String pdfUri) {
        context.getString(StringResIds.no_available_software);
        // Opens the PDF route with sharing enabled and pdfUri passed on.
        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url = "/pdf/view";
        Boolean bool = Boolean.TRUE;
        HashMap<String, Object> hashMap = builder.params;
        hashMap.put("enableShare", bool);
        hashMap.put("pdfUri", pdfUri);
        // The built request goes through the Router singleton with the caller's context.
        Router.getInstance().open(context, builder.build());
    }
}
