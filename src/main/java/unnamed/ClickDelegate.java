package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.vallenix.android.pickimage.ImagesGridFragment;
import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.wuniu.account.login.LoginActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * One listener serving two click targets. target must be an ImagesGridFragment when kind is 0, and
 * a LoginActivity.LoginViewDelegate otherwise. A mismatch throws ClassCastException.
 */
public final class ClickDelegate implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Fragment fragment = (ImagesGridFragment) this.target;
                    int requestCode = ImagesGridFragment.REQUEST_CODE;
                    // getActivity() can be null or another activity, and instanceof rejects both.
                    if (fragment.getActivity() instanceof PickImagesActivity) {
                        ((PickImagesActivity) fragment.getActivity()).finishPicking();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // Any kind other than 0 takes this path. The view is passed to onTouristLoginClick
            // instead of being tracked here.
            default:
                LoginActivity.LoginViewDelegate.onTouristLoginClick((LoginActivity.LoginViewDelegate) this.target, view);
                return;
        }
    }

    public ClickDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
