/*
 * Defers a camera-availability notification: with selector 0 it passes the stored String argument
 * to the onCameraAvailable callback of the target listener, on whatever thread runs this Runnable.
 */
package unnamed;

public final class  CameraAvailableRunnable implements Runnable {

    public final Object argument;

    public final int which;

    public final Object target;

    public CameraAvailableRunnable(int which, Object target, Object argument) {
        this.which = which;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object target = this.target;
        switch (which) {
            // Target and argument are typed Object, so this case needs a CameraEventListener
            // target and a String argument; a mismatch throws ClassCastException when run.
            case 0:

                ((CameraAvailability.CameraEventListener) target).callback.onCameraAvailable(
                            (String) this.argument);

                return;
            default:
                Checks.fail(target);
                throw null;
        }
    }
}
