package unnamed;

import java.util.HashMap;

/**
 * Holds the final URL; query params are already merged into url by Builder.build.
 */
public final class UrlRequest {
    public final String url;
    public final int method;
    public final int flags;
    public final int retries;
    public final int timeoutMillis;

    public UrlRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.flags = builder.flags;
        this.retries = builder.retries;
        this.timeoutMillis = builder.timeoutMillis;
    }

    public static final class Builder {
        public final HashMap<String, Object> params = new HashMap<>();
        public int flags;
        public int method;
        public int retries;
        public int timeoutMillis;
        public String url;

        /**
         * Needs a url or throws IllegalStateException. Rewrites the builder's own url field before
         * copying it.
         */
        public final UrlRequest build() {
            if (url == null) {
                throw new IllegalStateException("");
            }
            if (params != null && params.size() > 0) {
                // Uses & when url already has a query, e.g. "a?x=1" becomes "a?x=1&y=2".
                if (url.contains("?")) {
                    url = String.format("%s&%s", new Object[]{url, Router.buildQuery(params)});
                } else {
                    url = String.format("%s?%s", new Object[]{url, Router.buildQuery(params)});
                }
            }
            return new UrlRequest(this);
        }
    }
}
