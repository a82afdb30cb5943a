/*
 * Int constants holding resource ids named for splash-screen drawables, so code can refer to them
 * by name rather than by value.
 */
package unnamed;

public final class SplashIconRes {

    public static final int compat_splash_screen = 2131230894;

    public static final int compat_splash_screen_no_icon_background = 2131230895;

    public static final int icon_background = 2131230961;
}
