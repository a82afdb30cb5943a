/*
 * Forwards an animator's start event to an AnimatorHost's registered AnimationListeners, passing
 * the host rather than the Animator. Nothing is forwarded when the host has no listener list or
 * its skipListeners flag is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class StartListenerNotifier extends AnimatorListenerAdapter {
   public final AnimatorHost owner;

   public StartListenerNotifier(AnimatorHost animatorHost) {
      this.owner = animatorHost;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      super.onAnimationStart(animator);
      AnimatorHost animatorHost = this.owner;
      ArrayList arrayList = animatorHost.listeners;
      if (arrayList != null && !animatorHost.skipListeners) {
         // Iterates the host's live ArrayList, so a listener that adds or removes listeners inside
         // onStart causes a ConcurrentModificationException.
         for (AnimationListener listener : (ArrayList<AnimationListener>) arrayList) {
            listener.onStart(animatorHost);
         }
      }
   }
}
