package unnamed;

import com.vallenix.android.module.share.utils.ShareHelper;

/** A share type's icon and name from ShareHelper's tables. */
public final class ShareIconMapper implements Mapper<Integer, ShareHandler.IconInfo> {
    @Override
    public ShareHandler.IconInfo apply(Integer shareType) {
        Integer icon = ShareHelper.SHARE_ICON_IDS.get(shareType);
        return new ShareHandler.IconInfo(icon == null ? 0 : icon, ShareHelper.SHARE_NAMES.get(shareType));
    }
}
