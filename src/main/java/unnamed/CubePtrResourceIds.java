/*
 * Constant integer identifiers, one for each pull-to-refresh text resource named by its field, so
 * code can refer to them by name instead of by value.
 */
package unnamed;

public final class CubePtrResourceIds {
    public static final int cube_ptr_hours_ago = 2131755071;
    public static final int cube_ptr_last_update = 2131755072;
    public static final int cube_ptr_minutes_ago = 2131755073;
    public static final int cube_ptr_pull_down = 2131755074;
    public static final int cube_ptr_pull_down_to_refresh = 2131755075;
    public static final int cube_ptr_refresh_complete = 2131755076;
    public static final int cube_ptr_refreshing = 2131755077;
    public static final int cube_ptr_release_to_refresh = 2131755078;
    public static final int cube_ptr_seconds_ago = 2131755079;
}
