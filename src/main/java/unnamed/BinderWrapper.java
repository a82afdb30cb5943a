/*
 * Holds one IBinder and returns it unchanged from asBinder, fulfilling BinderHolder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements BinderHolder {
    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
