package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.share.ShareFragment;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one of three actions chosen by type. first and second are cast to a different pair of types
 * for each case.
 */
public final class ActionRunnable implements Runnable
{

  public final Object first;
  public final Object second;
  public final int type;

  public void run() {
    switch (this.type) {
    case 0:
      String url = (String) this.first;
      try {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK, so the view can be started from a context that is not an
        // activity.
        intent.addFlags(268435456);
        ((Context) this.second).startActivity(intent);
        return;
      }

      catch(ActivityNotFoundException e1) {
        int tipNoBrowser = StringResIds.tip_no_browser;
        ToastUtils toastUtils = ToastUtils.b;
        String tipText;
        try {
          tipText = TextFormatter.format(com.blankj.utilcode.util.g.a().getString(tipNoBrowser), null);
        } catch (Resources.NotFoundException e2) {
          e2.printStackTrace();
          // If the tip string resource is missing, the toast shows the resource id number.
          tipText = String.valueOf(tipNoBrowser);
        }
        ToastUtils.a(tipText, 0);
      }
      return;
    case 1:
      ShareFragment.ShareListener shareListener = (ShareFragment.ShareListener)first;
      View view = (View)second;
      // 8 is View.GONE.
      view.setVisibility(8);

      shareListener.shareFragment.dismiss(true, false);
      return;

    }

    // Any type other than 0 or 1 draws the overlay.
    DrawableOverlay overlay = (DrawableOverlay)first;
    Canvas canvas = (Canvas)second;
    // Paired with restore so the translation does not leak into later drawing on this canvas.
    canvas.save();
    Rect bounds = overlay.bounds;
    // Draw the elements relative to the overlay's top-left corner
    canvas.translate(bounds.left, bounds.top);
    for (OverlayElement element : (CopyOnWriteArrayList<OverlayElement>) overlay.elements) {
      element.draw(canvas);
    }
    canvas.restore();
  }

  public ActionRunnable(int paramInt, Object paramObject1, Object paramObject2)
  {
    this.type = paramInt;
    this.first = paramObject1;
    this.second = paramObject2;
  }


}
