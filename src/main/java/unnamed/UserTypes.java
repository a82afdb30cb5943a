package unnamed;

import java.util.Arrays;
import java.util.List;

public final class UserTypes {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws while set can still replace
     * entries.
     */
    public static final List<String> userTypes = Arrays.asList(
            "sid",
            "sess",
            "userid",
            "persistent",
            "employee",
            "employee2",
            "tourist"
    );

}
