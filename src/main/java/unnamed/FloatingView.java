package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The explanation shown at the top of the page while the system asks for a permission group: its
 * title and why the app needs it.
 */
public final class FloatingView {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Activity activity;
    public TextView view;

    public FloatingView(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || activity.isFinishing()) {
            return;
        }
        if (view == null) {
            view = new TextView(activity);
            view.setBackgroundColor(Color.WHITE);
            view.setTextColor(Color.BLACK);
            int padding = DisplayUtils.dpToPx(16f);
            view.setPadding(padding, padding, padding, padding);
        }
        view.setText(message == null || message.isEmpty() ? title : title + "\n" + message);
        if (view.getParent() == null) {
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void dismiss() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
