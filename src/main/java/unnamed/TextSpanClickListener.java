package unnamed;

import android.view.View;

/** The complaint note's link: opens the platform's usage specification in the app's browser. */
public final class TextSpanClickListener implements View.OnClickListener {
    public final String title;

    public TextSpanClickListener(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url = "/browser";
        builder.params.put("url", ApiHosts.getBaseUrl() + "/wuniu/specification");
        builder.params.put("title", title);
        Router.getInstance().open(view.getContext(), builder.build());
    }
}
