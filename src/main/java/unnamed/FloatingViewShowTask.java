/*
 * Builds a white panel with the title above the message and adds it as a separate window at the
 * top of the activity, recording it in the shared FloatingView. The window takes neither focus nor
 * touches, so keys and taps still reach the page beneath it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows a permission group's title and message at the top of the requesting page. */
public final class FloatingViewShowTask implements Runnable {
    public final FloatingView floatingView;
    public final String title;
    public final String message;

    public FloatingViewShowTask(FloatingView floatingView, String title, String message) {
        this.floatingView = floatingView;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        Activity activity = floatingView.activity;
        // Because this check is on view, a second run does nothing while a panel is up; a panel
        // shows again only after view is set back to null.
        if (!ActivityUtils.isUsable(activity) || floatingView.view != null) {
            return;
        }
        // 16 dp converted to pixels, so at a density of 3 each side gets 48 px of padding.
        int padding = DisplayUtils.dpToPx(16f);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        panel.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.DKGRAY);
        panel.addView(messageView);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        activity.getWindowManager().addView(panel, params);
        // view is set only after addView, so if adding the window throws, view stays null.
        floatingView.view = panel;
    }
}
