/*
 * Base fragment that connects each screen to shared lifecycle, dialog, broadcast and analytics
 * code. onCreate builds a FragmentLifecycleDelegate and a PageHelper, and the pause, resume and
 * destroy callbacks forward to that delegate, so it must exist before any of them run.
 * onCreateView asks the subclass hook createContentView for a view and binds it with ButterKnife.
 * The runtime class name serves as the screen URL, the $title track property and the previous-page
 * extra on started activities. Configuration changes go out to every listener held in the shared
 * listeners list.
 */
package com.vallenix.android.common.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BroadcastRegistry;
import unnamed.BroadcastRegistryOwner;
import unnamed.ConfigurationListener;
import unnamed.FragmentLifecycleDelegate;
import unnamed.PageHelper;

/**
 * Base fragment: every subclass gets a lifecycle delegate and a PageHelper (uiHelper) in onCreate, and reports
 * screen and page events under its own class name.
 */
@SuppressWarnings({"WeakerAccess"})
public class FbFragment extends Fragment implements BroadcastRegistryOwner,
        BroadcastRegistry.BroadcastListener, ScreenAutoTracker {

    // Created in onCreate and null before it, so onPause, onResume and onDestroy rely on onCreate
    // having run first.
    public FragmentLifecycleDelegate lifecycleDelegate;
    // Set at the end of onCreate, after the lifecycle delegate and the DialogManager have been
    // constructed.
    public PageHelper uiHelper;
    // Copy-on-write, so listeners can be added or removed while onConfigurationChanged iterates;
    // each loop walks a snapshot and never throws ConcurrentModificationException.
    public final CopyOnWriteArrayList<ConfigurationListener> listeners = new CopyOnWriteArrayList<>();

    // Gives the analytics SDK a $title equal to the runtime class name, so a subclass reports its
    // own fully qualified name rather than FbFragment's.
    @Override
    public final JSONObject getTrackProperties() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("$title", getClass().getName());
        return object;
    }

    @Override
    @Deprecated
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Final, so every subclass gets this fan-out: super runs first, then each
    // ConfigurationListener is called in insertion order with no arguments, leaving listeners to
    // read the new configuration themselves.
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        for (ConfigurationListener listener : getListeners()) {
            listener.onConfigurationChanged();
        }
    }

    // Final, so subclasses cannot skip this setup; the delegate is created before its onCreate is
    // called, and the DialogManager is built from this fragment's lifecycle without being kept in
    // a field.
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleDelegate = new FragmentLifecycleDelegate(this);
        lifecycleDelegate.onCreate(savedInstanceState);
        new DialogManager(getLifecycle());
        uiHelper = new PageHelper(this);
    }

    // The returned view is bound with ButterKnife before it is handed back, so BindView fields are
    // filled before onViewCreated runs.
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = createContentView(inflater, container);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleDelegate.onDestroy();
    }

    // Order here and in onResume is super, then the lifecycle delegate, then the analytics helper.
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        lifecycleDelegate.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        lifecycleDelegate.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    // This and onStart and onStop only call super; they exist to make these callbacks final.
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    // Tags the outgoing intent with this page's class name under the prev_page extra unless a
    // caller already set one, so an existing value wins; a null intent goes straight to super
    // untouched.
    @Override
    public final void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        String screenUrl = getClass().getName();
        if (intent != null && !intent.hasExtra("com.vallenix.android.log.event.prev_page")) {
            intent.putExtra("com.vallenix.android.log.event.prev_page", screenUrl);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    // Builds a fresh registry on every call and registers this fragment for update.theme;
    // onBroadcast is empty, so such a broadcast has no effect here.
    @Override
    public final BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry registry = new BroadcastRegistry();
        registry.register("update.theme", this);
        return registry;
    }

    @NonNull
    public final CopyOnWriteArrayList<ConfigurationListener> getListeners() {
        return listeners;
    }

    // Unchecked cast: it throws ClassCastException if the host is not an FbActivity and returns
    // null while the fragment is detached.
    public final FbActivity getFbActivity() {
        return (FbActivity) getActivity();
    }

    // Hook for subclasses to supply their layout; the base returns null.
    public @Nullable
    View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    // Same class-name string as $title and prev_page, so analytics events about one page line up.
    @Override
    public final String getScreenUrl() {
        return getClass().getName();
    }

    @Override
    public final void onBroadcast(Intent intent) {
    }

    // This and the analytics overrides below call super first and then pass the same arguments to
    // FragmentTrackHelper.
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
