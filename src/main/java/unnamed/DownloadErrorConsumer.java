package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;

import io.reactivex.functions.Consumer;

/** A failed PDF download (kind 1): the user is told, and the page closes. */
public final class DownloadErrorConsumer implements Consumer<Throwable> {
    public final BaseActivity activity;
    public final int kind;

    public DownloadErrorConsumer(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dialogManager.dismissLoading();
        ToastUtils.showShort("PDF 下载失败");
        activity.finish();
    }
}
