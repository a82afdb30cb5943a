/*
 * Groups several per-view animations so that they start and cancel together, with an optional
 * shared delay, interpolator and listener. start() copies those shared settings onto each
 * ViewMetadata item just before starting it. The started flag turns a second start() or a cancel()
 * into a no-op until the state flips. When a listener is set, one shared adapter is attached to
 * every item and merges their callbacks into a single onHide and a single onShow for the whole
 * group.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class AnimatorSetCompat {
   public final ArrayList<ViewMetadata> animators = new ArrayList<>();
   public Interpolator interpolator;
   public ViewCallback listener;
   /**
    * -1 marks no delay; start() applies any value of 0 or more, so 0 sets an explicit zero delay
    * on every item.
    */
   public long delay = -1L;
   public final ViewCallbackAdapter listenerAdapter = new ViewCallbackAdapter() {
      public boolean started = false;
      public int endCount = 0;

      // reports the end once every animator has finished
      @Override
      public final void onShow() {
         this.endCount = this.endCount + 1;
         // The count is compared with the list size at callback time, so with three items the
         // listener fires on the third onShow only.
         if (this.endCount == AnimatorSetCompat.this.animators.size()) {
            if (AnimatorSetCompat.this.listener != null) {
               AnimatorSetCompat.this.listener.onShow();
            }

            // Clearing both flags here lets a later start() run the group again; the outer started
            // flag is reset without a cancel().
            this.endCount = 0;
            this.started = false;
            AnimatorSetCompat.this.started = false;
         }

      }

      // reports the start only once
      @Override
      public final void onHide() {
         if (!this.started) {
            this.started = true;
            if (AnimatorSetCompat.this.listener != null) {
               AnimatorSetCompat.this.listener.onHide();
               return;
            }
         }

      }
   };
   public boolean started;

   public final void cancel() {
      if (this.started) {
         for (ViewMetadata item : this.animators) {
            item.cancel();
         }

         this.started = false;
      }
   }

   public final void start() {
      if (!this.started) {
         for (ViewMetadata item : this.animators) {
            if (this.delay >= 0L) {
               item.setDelay(this.delay);
            }

            if (this.interpolator != null) {
               // The interpolator is set on the view's own animator, and only while the weak
               // reference still holds the view.
               View v = item.viewRef.get();
               if (v != null) {
                  v.animate().setInterpolator(this.interpolator);
               }
            }

            if (this.listener != null) {
               // The adapter is attached only when a listener is present at the moment start()
               // runs.
               item.setListener(this.listenerAdapter);
            }

            item.start();
         }

         this.started = true;
      }
   }
}
