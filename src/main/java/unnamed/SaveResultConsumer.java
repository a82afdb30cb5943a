/*
 * Reports a save outcome with a short toast after casting the result to File: success text if
 * FileUtils2 finds the file, failure text otherwise.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public final class SaveResultConsumer implements SaveCallback {

    @Override
    public final void accept(Object o) {
        File file = (File) o;
        ToastUtils.showShort(FileUtils2.isFileExists(file) ? "保存成功" : "保存失败");
    }

}
