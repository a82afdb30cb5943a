package unnamed;

import java.util.HashMap;

/**
 * Holds the final URL; query params are already merged into url by Builder.build. Extras are not
 * put in the url: the router hands them to the target as they are (Intent extras).
 */
public final class UrlRequest {
    public final String url;
    public final int method;
    public final int flags;
    /**
     * Request code for startActivityForResult; 0 starts the target without waiting for a result.
     */
    public final int requestCode;
    public final int timeoutMillis;
    public final HashMap<String, Object> extras;

    public UrlRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.flags = builder.flags;
        this.requestCode = builder.requestCode;
        this.timeoutMillis = builder.timeoutMillis;
        this.extras = builder.extras;
    }

    public static final class Builder {
        public final HashMap<String, Object> params = new HashMap<>();
        public final HashMap<String, Object> extras = new HashMap<>();
        public int flags;
        public int method;
        public int requestCode;
        public int timeoutMillis;
        public String url;

        public final Builder url(String url) {
            this.url = url;
            return this;
        }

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
