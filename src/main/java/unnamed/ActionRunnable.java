package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one of two actions chosen by type (1, or any other). first and second are cast to a different
 * pair of types for each case. Opening a link in a browser, which used to share this class, lives
 * in OpenUrlRunnable.
 */
public final class ActionRunnable implements Runnable
{

  public final Object first;
  public final Object second;
  public final int type;

  public void run() {
    switch (this.type) {
    case 1:
      ShareListener shareListener = (ShareListener)first;
      View view = (View)second;
      view.setVisibility(View.GONE);

      shareListener.fragment.dismissAllowingStateLoss();
      return;

    }

    // Any type other than 1 draws the overlay.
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
