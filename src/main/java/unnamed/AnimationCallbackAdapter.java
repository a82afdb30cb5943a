/*
 * Forwards a drawable's animation callbacks to the given G2: an animation's end goes to its a
 * method and its start to its b method, each with the drawable.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final G2 callback;

    public AnimationCallbackAdapter(G2 listener) {
        this.callback = listener;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable){
        this.callback.a(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable){
        this.callback.b(drawable);
    }
}
