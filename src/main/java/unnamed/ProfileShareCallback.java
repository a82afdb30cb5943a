/*
 * Wraps one owner object and serves as two callbacks. apply casts the owner to a ShareFragment and
 * builds a ShareRequest from the ShareInfo serialized in its arguments under the ShareInfo class
 * name. accept casts the owner to a ProfileActivity and calls initLoad. Each entry casts owner, so
 * only the method that matches the owner's real type can run without a ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;

import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.wuniu.mine.profile.ProfileActivity;

public final class ProfileShareCallback implements Transformer, FileConsumer {
    public final Object owner;

    public ProfileShareCallback(Object obj) {
        this.owner = obj;
    }

    private final ShareRequest share$lambda$0(ShareFragment shareFragment, Integer num) {
        int intValue = ((Number) num).intValue();
        ShareInfo shareInfo = (ShareInfo) shareFragment.getArguments().getSerializable(ShareInfo.class.getName());
        return new ShareRequest(shareInfo);
    }

    private final void showProfile$lambda$0(ProfileActivity profileActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        profileActivity.initLoad();
    }

    @Override
    public final Object apply(Object fragment) {
        return share$lambda$0((ShareFragment) this.owner, (Integer) fragment);
    }

    @Override
    public final void accept(Object activityResult) {
        showProfile$lambda$0((ProfileActivity) this.owner, (ActivityResult) activityResult);
    }
}
