/*
 * Checks that ViewIds2.title is the resource named title, equals R.id.title, and is the id carried
 * by a view inflated from an appcompat layout.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ViewIds2;

/** The numeric view ids that the code reads resolve to the names that the resources give them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinnedIdsTest {
    @Test
    public void numericIdsNameTheirResources() {
        // Wrapped in the app theme so the appcompat layout's theme attributes resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals("title", context.getResources().getResourceEntryName(ViewIds2.title));
        assertEquals(ViewIds2.title, R.id.title);
        ViewGroup root = new FrameLayout(context);
        // With attachToRoot true, inflate returns root, so findViewById searches the inflated
        // layout inside it.
        View item = LayoutInflater.from(context).inflate(androidx.appcompat.R.layout.abc_list_menu_item_layout, root, true);
        assertEquals(ViewIds2.title, item.findViewById(ViewIds2.title).getId());
    }
}
