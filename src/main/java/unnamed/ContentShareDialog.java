/*
 * A ShareDialog that keeps its owner and a ContentProvider. The dialog asks the provider for each
 * channel's content by share type, and icons come from a new ShareIconMapper.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;

/** The share dialog of a screen: the content of each channel comes from the screen's provider. */
public final class ContentShareDialog extends ShareDialog {

    public interface ContentProvider {
        ShareHandler.ShareContent getShareContent(int shareType);
    }

    public final Object owner;
    public final ContentProvider contentProvider;

    public ContentShareDialog(Object owner, FbActivity activity, DialogManager dialogManager, ShareParams shareParams,
                              String eventSource, Transformer<Integer, ShareHandler.ShareContent> contentProvider, int[] shareTypes) {
        super(activity, dialogManager, shareParams, eventSource, new ShareIconMapper(), shareTypes);
        this.owner = owner;
        // The method reference adapts the Transformer to ContentProvider: getShareContent(type)
        // calls apply(type) on the Transformer that was passed in.
        this.contentProvider = contentProvider::apply;
    }
}
