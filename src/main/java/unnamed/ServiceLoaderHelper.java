package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ServiceLoaderHelper implements ValueSupplier {
    @Override
    public final Object get() {
        return PrivacyHeaderInterceptor.privacyQueryBuilder.buildPrivacyQuery(PrivacyPrefs.isPrivacyAgreed());
    }

    public static void appendAll(StringBuilder sb, String prefix, String deviceType, String m) {
        sb.append(prefix);
        sb.append(deviceType);
        sb.append(m);
    }

    public static void appendAndLog(Exception e, StringBuilder sb, String PUSH_TAG) {
        sb.append(e.getMessage());
        com.vivo.push.util.p.a(PUSH_TAG, sb.toString());
    }

    public static Iterator loadServices() {
        try {
            List<EL> mServices = Arrays.asList((EL) new o2());

            return mServices.iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
