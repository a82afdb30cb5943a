package unnamed;

/**
 * Binds the router whose route table UniApplication has just loaded as the app's router; the
 * other parts reach it through Router.getInstance().
 */
public final class RouterBinding {

    public static Router router;

    public RouterBinding(Router router) {
        RouterBinding.router = router;
    }
}
