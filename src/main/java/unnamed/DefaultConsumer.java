package unnamed;

/**
 * A ResultConsumer for a request whose result only needs to be kept where the request keeps it
 * (kind 2: the recommendation switches that RecommendManager refetches after a login).
 */
public final class DefaultConsumer implements ResultConsumer {
    public final int kind;

    public DefaultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
    }
}
