package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers that go out with every request of the API client (CommonParamsInterceptor adds them).
 * The source sets none beyond the privacy query that PrivacyHeaderInterceptor adds.
 */
public final class CommonParams {
    public final Map<String, String> headers = new LinkedHashMap<>();
}
