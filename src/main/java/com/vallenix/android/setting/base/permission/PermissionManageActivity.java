/*
 * Shows a vertical list of permission rows below a back button, reached through the
 * "/setting/permission" route. onCreate wires the back click handler, layout manager, item
 * decoration and adapter onto the bound views. onResume redraws every row so that states changed
 * elsewhere appear on return. The binding field is read right after super.onCreate, so it must
 * already be set by then.
 */
package com.vallenix.android.setting.base.permission;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingPermissionManageActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.BackClickListener;
import unnamed.PermissionAdapter;
import unnamed.PermissionItemDecoration;

@Route({"/setting/permission"})
public class PermissionManageActivity extends BaseActivity {

    // Unused by the shown code, like the same constant in the other classes here.
    public static final int DEFAULT_TYPE = 0;
    @ViewBinding
    SettingPermissionManageActivityBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding.backView.setOnClickListener(new BackClickListener(this, 1));
        RecyclerView recyclerView = this.binding.permissionListView;
        recyclerView.getContext();
        // Orientation 1 is RecyclerView.VERTICAL, and false means items are not laid out in
        // reverse, so the first permission sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.binding.permissionListView.addItemDecoration(new PermissionItemDecoration());
        // The adapter is created with no arguments and takes no state from the activity here.
        this.binding.permissionListView.setAdapter(new PermissionAdapter());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refresh the permission states when coming back from the system settings
        RecyclerView.Adapter adapter = this.binding.permissionListView.getAdapter();
        // The guard keeps onResume from failing if the list has no adapter; after onCreate it
        // always has one.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
