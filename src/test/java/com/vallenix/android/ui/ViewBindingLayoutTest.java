/*
 * Checks that the generated binding for the about screen inflates its layout and exposes the views
 * by their ids, including a title bar that wires up its own title view. It also checks that
 * binding a view holding none of those ids fails and names the missing id in the message.
 */
package com.vallenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.wuniu.mine.databinding.WuniuAboutActivityBinding;
import com.wuniuedu.android.math.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ViewIds3;

/** A screen binding inflates its layout and finds every view by the ids the code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewBindingLayoutTest {

    /**
     * Uses a context wrapped in AppTheme because the test application is a bare Application with
     * no theme of its own, and the layout may need theme attributes to inflate.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void bindingInflatesLayoutWithTitleBar() {
        WuniuAboutActivityBinding binding = WuniuAboutActivityBinding.inflate(LayoutInflater.from(context));

        assertEquals(ViewIds3.version, binding.version.getId());
        // The title bar inside the layout binds its own views through ButterKnife.
        TitleBar titleBar = binding.getRoot().findViewById(ViewIds3.title_bar);
        titleBar.setTitle("About");
        assertEquals("About", titleBar.getTitleView().getText().toString());
        // If the root view differs from the title bar itself, the title bar sits inside the
        // inflated hierarchy rather than standing alone.
        assertTrue(titleBar.getRootView() != titleBar);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // The empty frame holds none of the layout's views, so bind fails at the first required id
        // it looks up, which the message shows is copy_right.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> WuniuAboutActivityBinding.bind(new FrameLayout(context)));
        assertEquals("Missing required view with ID: " + context.getPackageName() + ":id/copy_right",
                e.getMessage());
    }
}
