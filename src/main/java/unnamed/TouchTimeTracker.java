package unnamed;

/**
 * Created on the first touch of any BaseActivity page.
 */
public final class TouchTimeTracker {
    public static volatile TouchTimeTracker instance;
}
