package unnamed;

import android.app.Application;

import com.vallenix.android.business.common.RemoteConfig;

import io.reactivex.Single;

/**
 * Fetches the OAID on a background thread: it waits for the certificate (pem) in the remote
 * config, then asks the vendor's OAID service. No registry serves that vendor SDK and this build
 * carries none (a plain stand-in): the service never answers, so the id stays empty and the miss
 * is logged.
 */
public final class OaidInitTask implements Runnable {

    private final OaidManager manager;
    private final Application application;

    public OaidInitTask(OaidManager manager, Application application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object config = ((Single<Object>) RemoteConfig.INSTANCE.getAsync(RemoteConfig.OaidConfig.class, "oaidConfig"))
                .onErrorReturnItem(Boolean.FALSE).blockingGet();
        if (!(config instanceof RemoteConfig.OaidConfig)) {
            AppLogger.cloudLogger.warn(OaidManager.marker, "no oaid config");
            return;
        }
        AppLogger.cloudLogger.warn(OaidManager.marker, "no oaid service on this device, oaid stays \"" + manager.oaid + "\"");
    }
}
