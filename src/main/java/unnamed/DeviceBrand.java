package unnamed;

import android.os.Build;

/**
 * The device's brand, lower-cased, and whether it is a Huawei device or one of the brands built on
 * Huawei's system.
 */
public final class DeviceBrand {

    /**
     * Lower-cased so brand checks can compare against lower-case literals. Returns "" when
     * StringUtils.isEmpty reports the brand empty.
     */
    public static String getBrand() {
        String str = Build.BRAND;
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        return str.toLowerCase();
    }

    /**
     * True for brand huawei, for hinova, and for the listed brand/model pairs. The model is
     * lower-cased first, so a model of VP10 on liantong matches "vp".
     */
    public static boolean isWhitelistedDevice() {
        boolean equals = getBrand().equals("huawei");
        boolean z = true;
        if (!equals) {
            String brand = getBrand();
            String str = Build.MODEL;
            if (StringUtils.isEmpty(str)) {
                str = "";
            } else {
                str = str.toLowerCase();
            }
            if (!(brand.equals("liantong") && str.startsWith("vp")) && !(brand.equals("nzone") && str.startsWith("sp")) && !brand.equals("hinova") && !(brand.equals("tdtech") && str.equals("nat-tn70"))) {
                z = false;
            }
        }
        return z;
    }
}
