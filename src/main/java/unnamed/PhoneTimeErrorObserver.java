/*
 * Observer that ignores completion and subscription; on an error that ErrorChecks.isClockError
 * accepts, it shows a Chinese toast asking the user to correct the phone's time.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;

@Deprecated
public class PhoneTimeErrorObserver<T> implements Observer<T> {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        if ((th != null ? ErrorChecks.isClockError(th) : false) == true) {
            ToastUtils.a("您的手机时间不正确，请调整手机时间", 0);
        }
    }
}
