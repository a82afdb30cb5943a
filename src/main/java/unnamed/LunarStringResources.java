/*
 * Holds eleven final int constants named after lunar-calendar string resources (branch, trunk,
 * month and week arrays, solar terms, festivals), so code can refer to each by name rather than by
 * its raw number.
 */
package unnamed;

public final class LunarStringResources {
    public static final int branch_string_array = 2130903040;
    public static final int lunar_first_of_month = 2130903041;
    public static final int lunar_str = 2130903042;
    public static final int month_string_array = 2130903043;
    public static final int solar_festival = 2130903046;
    public static final int solar_term = 2130903047;
    public static final int special_festivals = 2130903048;
    public static final int tradition_festival = 2130903049;
    public static final int trunk_string_array = 2130903050;
    public static final int week_string_array = 2130903051;
    public static final int year_view_week_string_array = 2130903052;
}
