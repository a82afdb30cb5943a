/*
 * One click listener serves two screens, and the kind passed to the constructor picks which
 * behaviour applies and how target is cast. Kind 0 expects an ImagesGridFragment and finishes its
 * hosting PickImagesActivity with a result. Every other kind expects a LoginViewDelegate and
 * starts a tourist login on its activity when that activity is available. Both paths then report
 * the click to SensorsData auto-tracking.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.vallenix.android.pickimage.ImagesGridFragment;
import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.wuniu.account.login.LoginActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ClickDelegate implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Fragment fragment = (ImagesGridFragment) this.target;
                    // A fragment with no activity, or hosted by another activity, gets only the
                    // tracking call.
                    if (fragment.getActivity() instanceof PickImagesActivity) {
                        ((PickImagesActivity) fragment.getActivity()).finishWithResult();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // Any kind other than 0 takes this path: the login page's tourist login.
            default:
                // The reference can return null, and then the login is skipped but the click is
                // still tracked.
                LoginActivity activity = ((LoginActivity.LoginViewDelegate) this.target).getActivityRef().get();
                if (activity != null) {
                    com.vallenix.android.wuniu.account.login.LoginUtils.INSTANCE.touristLogin(activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public ClickDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
