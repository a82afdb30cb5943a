/*
 * A consent dialog shown from WelcomeActivity that the user cannot dismiss by backing out. Its
 * description text carries two clickable document markers, and two buttons take the user's choice.
 * onCreate builds the spanned text and wires the buttons. openUrl opens a linked document in-app
 * through the router once consent is recorded, and through an external-redirect dialog before
 * that. The binding field must be filled by the time onCreate reads it, since every read throws
 * UninitializedPropertyAccessException otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.wuniu.account.databinding.WuniuLoginPrivacyDialogBinding;
import com.vallenix.android.wuniu.welcome.WelcomeActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PrivacyPolicyDialog extends BaseDialog {
    public static final int DEFAULT_VALUE;
    @ViewBinding
    private WuniuLoginPrivacyDialogBinding binding;
    /**
     * Callback taking a Boolean, supplied together with the activity at construction.
     */
    public final Function1<Boolean, Unit> onChoice;

    static {
        DEFAULT_VALUE = 0;
    }

    public PrivacyPolicyDialog(WelcomeActivity welcomeActivity, Function1<Boolean, Unit> function1) {
        super(welcomeActivity, welcomeActivity.dialogManager, null);
        this.onChoice = function1;
    }

    /**
     * str is the address and str2 the page title. Once consent is recorded, the router opens the
     * in-app "/browser" route with both values in its params. Before that, the address goes to the
     * external-redirect dialog with false as the third argument.
     */
    public final void openUrl(String str, String str2) {
        if (PrivacyPrefs.isPrivacyAgreed()) {
            UrlRequest.Builder builder = new UrlRequest.Builder();
            builder.url = "/browser";
            HashMap<String, Object> hashMap = builder.params;
            hashMap.put("title", str2);
            hashMap.put("url", str);
            UrlRequest build = builder.build();
            Router.getInstance().open(this.context, build);
            return;
        }
        ExternalLinkHelper.showExternalRedirectDialog(this.context, str, false);
    }

    @Override // com.vallenix.android.app.ui.dialog.BaseDialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both markers must appear in this text. Each span starts at the marker's first index and
        // covers its six characters, so each marker is exactly six characters long.
        String replaceBrandName = McsLog.replaceBrandName(Utils.getApp().getString(LoginStrings.wuniu_login_privacy_dialog_desc));
        SpannableString spannableString = new SpannableString(replaceBrandName);
        spannableString.setSpan(new ClickTextSpan(new UserAgreementClickListener(this)), StringsKt.indexOf(replaceBrandName, "《用户协议》", 0, false), StringsKt.indexOf(replaceBrandName, "《用户协议》", 0, false) + 6, 0);
        spannableString.setSpan(new ClickTextSpan(new TextClickListener(this, 1)), StringsKt.indexOf(replaceBrandName, "《隐私政策》", 0, false), StringsKt.indexOf(replaceBrandName, "《隐私政策》", 0, false) + 6, 0);
        WuniuLoginPrivacyDialogBinding wuniuLoginPrivacyDialogBinding = this.binding;
        if (wuniuLoginPrivacyDialogBinding != null) {
            // LinkMovementMethod lets clickable spans in this TextView receive taps.
            wuniuLoginPrivacyDialogBinding.privacyDescText.setMovementMethod(LinkMovementMethod.getInstance());
            WuniuLoginPrivacyDialogBinding wuniuLoginPrivacyDialogBinding2 = this.binding;
            if (wuniuLoginPrivacyDialogBinding2 != null) {
                // BufferType.SPANNABLE keeps the spans set above on the displayed text.
                wuniuLoginPrivacyDialogBinding2.privacyDescText.setText(spannableString, TextView.BufferType.SPANNABLE);
                // Not cancelable, so a back press or an outside tap does not dismiss the dialog.
                setCancelable(false);
                WuniuLoginPrivacyDialogBinding wuniuLoginPrivacyDialogBinding3 = this.binding;
                if (wuniuLoginPrivacyDialogBinding3 != null) {
                    wuniuLoginPrivacyDialogBinding3.positiveButton.setOnClickListener(new PrivacyAgreeClickListener(this));
                    WuniuLoginPrivacyDialogBinding wuniuLoginPrivacyDialogBinding4 = this.binding;
                    if (wuniuLoginPrivacyDialogBinding4 != null) {
                        wuniuLoginPrivacyDialogBinding4.negativeButton.setOnClickListener(new ButtonClickListener(this, 1));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when binding is still null at its first read in onCreate.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
