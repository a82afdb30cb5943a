/*
 * Builds a column of labelled switches, one for each recommendation flag, chosen by the route
 * parameters. It then fetches the current config and passes both the switch items and the result
 * to RecommendSwitchBinder. SwitchItem.saveSwitch writes one switch value into the config field
 * named by the item's key, using reflection, and uploads the whole config. When the upload
 * succeeds, RecommendConfigUploadObserver stores that config per user.
 */
package com.vallenix.android.setting.base.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ReflectUtils;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import unnamed.DisplayUtils;
import unnamed.Layouts;
import unnamed.RecommendApi;
import unnamed.RecommendSwitchBinder;
import unnamed.ViewIds;

@Route({"/settings/recommend/switch"})
@Deprecated
public class RecommendSwitchActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;
    // These three flags come from the route request; unset ones stay false.
    @RequestParam
    boolean disableAll;
    @RequestParam
    boolean lectureEnable;
    @RequestParam
    boolean notifyEnable;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ArrayList arrayList = new ArrayList();
        // With disableAll true, only lecture and notify can appear, each only if its flag is set.
        // For example, lectureEnable true and notifyEnable false give a single switch. Otherwise
        // all four switches are always added.
        if (this.disableAll) {
            if (this.lectureEnable) {
                // The third argument must match a RecommendConfig field name, because saveSwitch
                // sets the field with that exact name.
                arrayList.add(new SwitchItem(this, "课程推荐", "lecture"));
            }
            if (this.notifyEnable) {
                arrayList.add(new SwitchItem(this, "通知提示", "notify"));
            }
        } else {
            arrayList.add(new SwitchItem(this, "优惠信息", "discount"));
            arrayList.add(new SwitchItem(this, "课程推荐", "lecture"));
            arrayList.add(new SwitchItem(this, "通知提示", "notify"));
            arrayList.add(new SwitchItem(this, "社区内容", "community"));
        }
        ViewGroup viewGroup = (ViewGroup) findViewById(ViewIds.switch_container);
        // Each row gets width -1 (MATCH_PARENT) and a height of 44dp converted to pixels.
        int dpToPx = DisplayUtils.dpToPx(44);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            viewGroup.addView(((SwitchItem) it.next()).view, -1, dpToPx);
        }
        // The loading dialog is shown before the fetch starts.
        dialogManager.showLoading(this, "");
        RecommendManager instance = RecommendManager.getInstance();
        RecommendSwitchBinder recommendSwitchBinder = new RecommendSwitchBinder(this, arrayList);
        // The fetch observer saves the config for the user and then passes it to the binder; on
        // error the binder receives null.
        RecommendApi.getInstance().getConfig().subscribe(new RecommendConfigFetchObserver(instance, recommendSwitchBinder));
    }

    @Override
    public final int getContentLayoutId() {
        return Layouts.settings_recommend_switch;
    }

    public static final class SwitchItem {
        public final FbActivity activity;
        /**
         * The reflector is not final and is not set by the constructor, so it stays null until
         * assigned elsewhere.
         */
        public ReflectUtils reflector;
        public final String title;
        public final String key;
        public final View view;
        public final SwitchView switchView;

        public SwitchItem(FbActivity fbActivity, String str, String str2) {
            this.activity = fbActivity;
            // The label is placed into a fixed format pattern to form the title shown next to the
            // switch.
            this.title = String.format("个性化%s", new Object[]{str});
            this.key = str2;
            // The row is inflated with no parent, so its size comes from the addView call in
            // onCreate.
            this.view = LayoutInflater.from(fbActivity).inflate(Layouts.settings_switch_item_view, null, false);
            this.switchView = (SwitchView) this.view.findViewById(ViewIds.switch_view);
            ((TextView) this.view.findViewById(ViewIds.switch_label)).setText(this.title);
        }

        // Writes the switch value into the config field named by key, then uploads the config
        public static void saveSwitch(SwitchItem switchItem, RecommendConfig recommendConfig, boolean z) {
            ReflectUtils reflectUtils = switchItem.reflector;
            // With a null reflector, nothing is written and nothing is uploaded.
            if (reflectUtils != null) {
                String key = switchItem.key;
                Object object = z;
                // This sets the field named key on whatever object the reflector wraps, using the
                // autoboxed value. The upload carries the change only if that object is the same
                // recommendConfig passed in.
                reflectUtils.field(key, object);
                RecommendManager manager = RecommendManager.getInstance();
                Observable<BaseRsp<Boolean>> request = RecommendApi.getInstance().updateConfig(recommendConfig);
                Scheduler scheduler = Schedulers.io();
                // Both the subscription and the observation use the io scheduler, so the upload
                // observer, including its saveConfig call, runs off the main thread.
                request.subscribeOn(scheduler).observeOn(scheduler).subscribe(new RecommendConfigUploadObserver(manager, recommendConfig));
            }
        }
    }
}
