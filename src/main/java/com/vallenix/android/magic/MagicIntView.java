/*
 * TextView that shows an integer and, when a new value is applied, counts up to it from 0 in timed
 * steps. Callers store the next value in pendingValue. applyPending consumes it and either shows
 * it at once or starts CountHandler, which sets the text on each message and reposts itself until
 * it reaches targetValue. delay and step are computed in applyPending and read by the handler, and
 * each new target cancels the count in progress.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.MagicView;

public class MagicIntView extends TextView implements MagicView {

    /**
     * Time to finish count from 0
     */
    public static final int DURATION = 800;
    public static final int MSG_UPDATE = 0;
    /**
     * target value.
     */
    public Integer targetValue;
    /**
     * wait to set.
     */
    public Integer pendingValue;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the view.
     */
    public CountHandler handler = new CountHandler();
    public int delay;
    public int step;

    public MagicIntView(Context context) {
        super(context);
        setText("0");
    }

    public MagicIntView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("0");
    }

    public MagicIntView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setText("0");
    }

    @Override
    public final MagicIntView getView() {
        return this;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void applyPending() {
        if (hasPending()
                && pendingValue != targetValue) {

            int target = pendingValue;
            // -1 shows "?" instead of counting.
            if (target == -1) {
                handler.removeMessages(MSG_UPDATE);
                setText("?");
                targetValue = -1;
            } else if (targetValue == null || target != targetValue) {
                handler.removeMessages(MSG_UPDATE);

                // Zero and negative targets are shown directly with no animation.
                if (target <= 0) {
                    setText(String.valueOf(target));
                } else {

                    // Calculate
                    float end = target + 0;
                    // Example: target 100 gives 800/100 = 8 ms, raised to the 25 ms floor; step is
                    // then 100*25/800 = 3.125, rounded to 3, so the count goes 0, 3, ..., 99, 100
                    // every 25 ms. Target 10 gives 80 ms with step 1.
                    float duration = DURATION / end;
                    duration = Math.round(duration);
                    if (duration < 25) {
                        duration = 25;
                    }
                    float step = (float) (end * duration / DURATION);
                    step = Math.round(step);
                    if (step < 1) {
                        step = 1;
                    }
                    // Stored in fields because the handler reads them on every tick. The first
                    // message carries 0, so counting always restarts from zero and not from the
                    // value shown.
                    delay = (int) duration;
                    this.step = (int) step;

                    // Update
                    handler.sendMessageDelayed(
                            handler.obtainMessage(MSG_UPDATE, 0),
                            delay);
                }
                targetValue = target;
            }

            // Cleared even when the value matched the current target, so hasPending becomes false.
            pendingValue = null;
        }
    }

    @Override
    public final boolean hasPending() {
        return pendingValue != null;
    }

    /**
     * Steps the shown number towards the target value.
     */
    public final class CountHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE:
                    Integer value = (Integer) msg.obj;

                    setText(String.valueOf(value));
                    // Stops once the shown value reaches the target.
                    if (value >= targetValue) {
                        removeMessages(MSG_UPDATE);
                        return;
                    }

                    value += step;
                    // Calculate MaxValue For Waste Time
                    if (value > targetValue) {
                        // Clamps the last step so the count ends exactly on the target, for
                        // example 99 + 3 becomes 100.
                        value = targetValue;
                    }

                    Message message = obtainMessage(MSG_UPDATE, value);
                    sendMessageDelayed(message, delay);

                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

}
