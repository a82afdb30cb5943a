package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The preference files that cache what one user saw or chose (parental verification, the
 * recommendation switches, the welcome audio); dropped before a new privacy consent.
 */
public final class CacheKeys {
    public static final List<String> list = Arrays.asList(
            "user.parental",
            "business_setting",
            "com.vallenix.android.module.setting_base.sp");

    private CacheKeys() {
    }
}
