// Stand-in for the QQ open SDK (no registry serves it): the dialog that sends the user to QQ's
// download page when the installed QQ cannot share. It shows the page's link; it loads nothing.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public final class TDialog extends Dialog {
    public final QQToken token;

    public TDialog(Context context, String url, QQToken token) {
        super(context);
        this.token = token;
        TextView link = new TextView(context);
        link.setText(url);
        setContentView(link);
    }
}
