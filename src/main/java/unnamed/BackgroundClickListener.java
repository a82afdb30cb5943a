package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Cancel and a tap outside the channels slide the share sheet down, which dismisses it. */
public final class BackgroundClickListener implements View.OnClickListener {
    public final ShareDialog dialog;
    public final int kind;

    public BackgroundClickListener(ShareDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.applyBottomLayout((ConstraintLayout) dialog.findViewById(ViewIds.container));
    }
}
