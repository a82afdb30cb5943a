/*
 * Serves as an RxJava mapping step for the welcome-audio settings screen. It takes a response,
 * stores the response's WelcomeAudioConfig on the activity, and returns the ActivityApi lookup for
 * the activity id found in that config.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.functions.Function;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.setting.base.welcome.WelcomeAudioConfig;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;

public final class WelcomeAudioFetcher implements Function {
   public final WelcomeAudioSettingActivity activity;

   public WelcomeAudioFetcher(WelcomeAudioSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object apply(Object obj) throws ApiRspContentException {
      BaseRsp rsp = (BaseRsp)obj;
      WelcomeAudioSettingActivity welcomeAudioSettingActivity = this.activity;
      welcomeAudioSettingActivity.getClass();
      WelcomeAudioConfig welcomeAudioConfig = (WelcomeAudioConfig) rsp.getDataWhenSuccess();
      // An activity id of 0 ends the chain with an ApiRspContentException carrying code -1; the
      // config is then not stored on the activity.
      if (welcomeAudioConfig.getActivityId() == 0) {
         throw new ApiRspContentException(-1, "");
      }
      welcomeAudioSettingActivity.config = welcomeAudioConfig;
      // The value returned here becomes the next item of the chain, built from the id that was
      // just checked.
      return ActivityApi.getInstance().getActivity(welcomeAudioConfig.getActivityId());
   }
}
