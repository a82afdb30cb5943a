/*
 * Static helpers of two kinds: building coroutine channel pieces (a channel kind from an int code,
 * and a producer coroutine that owns a newly created channel), and keeping an
 * ElevationShadowDrawable background in step with a view's elevation and the summed Z of its
 * ancestors. The shadow helpers act only when the view's background is such a drawable.
 * refreshShadowOffset passes that drawable to updateShadowOffset, which writes the result into the
 * drawable's shared state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.BufferOverflow;

public class ChannelViewUtils {
    public ChannelViewUtils() {
        new ArrayList<>();
    }

    @NonNull
    public static ChannelKind createChannelKind(int kind) {
        // Any code other than 1, including negatives, falls back to the default kind; for example
        // 7 gives a DefaultChannelKind just as 0 does.
        if (kind == 0) {
            return new DefaultChannelKind();
        }
        if (kind == 1) {
            return new ConflatedChannelKind();
        }
        return new DefaultChannelKind();
    }

    /**
     * Bits of defaultsMask replace arguments with defaults: an empty context is always combined with
     * the scope, and bit 2 forces capacity 0. Example: a mask of 3 gives an
     * empty context and capacity 0.
     */
    public static ProducerCoroutine produce(CoroutineScope2 coroutineScope2, int capacity, Function2 coroutine, int defaultsMask) {
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        // Only bit 2 of the mask is read for capacity; for example mask 2 with capacity 10 yields
        // 0, while mask 1 keeps 10.
        int resolvedCapacity = (defaultsMask & 2) != 0 ? 0 : capacity;
        BufferOverflow onBufferOverflow = BufferOverflow.SUSPEND;
        CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
        // The channel is built first so the producer can wrap it; overflow is fixed to SUSPEND
        // here, so a full buffer makes senders wait.
        AbstractChannel channel = ChannelFactory2.create(resolvedCapacity, onBufferOverflow, 4);
        CoroutineContext combinedContext = CoroutineContextKt.newCoroutineContext(coroutineScope2, coroutineContext);
        ProducerCoroutine producer = new ProducerCoroutine(combinedContext, channel);
        // DEFAULT start schedules the block at once with the producer as both receiver and
        // completion, so the returned producer may already be running.
        coroutineStart.invoke(coroutine, producer, producer);
        return producer;
    }

    /**
     * Does nothing for any other background, including a null one, since instanceof is false for
     * null.
     */
    public static void setShadowElevation(@NonNull View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ElevationShadowDrawable) {
            ((ElevationShadowDrawable) background).setElevation(elevation);
        }
    }

    public static void refreshShadowOffset(@NonNull View view) {
        Drawable background = view.getBackground();
        if (background instanceof ElevationShadowDrawable) {
            updateShadowOffset(view, (ElevationShadowDrawable) background);
        }
    }

    public static void updateShadowOffset(@NonNull View view, @NonNull ElevationShadowDrawable drawable) {
        ShadowParams shadowParams = drawable.state.params;
        // A null params object is treated the same as disabled, so the offset is left untouched.
        if ((shadowParams != null && shadowParams.enabled ? 1 : 0) != 0) {
            // Starting at zero means a view whose parent is not a View, such as a root, gets
            // offset 0.
            float offset = 0.0f;
            ViewParent parent = view.getParent();
            // Sum up the elevation of every ancestor view
            while (parent instanceof View) {
                View parentView = (View) parent;
                WeakHashMap<View, ViewPropertyAnimatorWrapper> viewPropertyAnimators = ViewCompatWrapper.viewPropertyAnimators;
                offset += ViewCompatWrapper.impl.getZ(parentView);
                parent = parentView.getParent();
            }
            ElevationShadowDrawable.ShadowState shadowState = drawable.state;
            // The drawable is invalidated only when the sum actually changed, so repeated calls on
            // an unchanged hierarchy cause no redraw.
            if (shadowState.offset != offset) {
                shadowState.offset = offset;
                drawable.invalidate();
            }
        }
    }
}
