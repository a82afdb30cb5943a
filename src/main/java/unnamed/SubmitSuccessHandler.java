package unnamed;

import android.content.Intent;

/**
 * What the app does when a "question.submit.succ" broadcast arrives (CommonInitializer registers
 * it): the submission is logged. Nothing in this source sends that broadcast.
 */
public final class SubmitSuccessHandler {
    private static final SubmitSuccessHandler instance = new SubmitSuccessHandler();

    public static SubmitSuccessHandler getInstance() {
        return instance;
    }

    public void onSubmitSuccess(Intent intent) {
        AppLogger.logger.info("question submitted: {}", intent.getExtras());
    }
}
