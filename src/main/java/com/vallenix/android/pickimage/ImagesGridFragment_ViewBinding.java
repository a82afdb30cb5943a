/*
 * Binds ImagesGridFragment's annotated view fields from an inflated layout. Each lookup goes
 * through findRequiredView, which throws IllegalStateException naming the field when the id is
 * absent. castView also checks the type for the RecyclerView, TextView and TitleBar fields.
 */
package com.vallenix.android.pickimage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.Ids;
import butterknife.internal.Utils;

public class ImagesGridFragment_ViewBinding implements Unbinder {
    @UiThread
    public ImagesGridFragment_ViewBinding(ImagesGridFragment target, View source) {
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, Ids.list_view, "field 'recyclerView'"), Ids.list_view, "field 'recyclerView'", RecyclerView.class);
        target.finish = Utils.castView(Utils.findRequiredView(source, Ids.finish, "field 'finish'"), Ids.finish, "field 'finish'", TextView.class);
        // preview and bottom are plain View fields, so they skip the cast check.
        target.preview = Utils.findRequiredView(source, Ids.preview, "field 'preview'");
        target.bottom = Utils.findRequiredView(source, Ids.bottom, "field 'bottom'");
        target.titleBar = Utils.castView(Utils.findRequiredView(source, Ids.title_bar, "field 'titleBar'"), Ids.title_bar, "field 'titleBar'", TitleBar.class);
    }

    /** The bound views live as long as their page, so nothing is cleared. */
    @Override
    public void unbind() {
    }
}
