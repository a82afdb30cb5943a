package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.ocr.base.AbsOcrActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * One Runnable for several jobs, chosen by type_id. args_key must have the type that case casts it
 * to, or run throws ClassCastException.
 */
public final class ActivityRunnable implements Runnable {
    public final int type_id;
    public final Object args_key;

    @Override
    public final void run() {
        switch (this.type_id) {
            case 0:
                Callbacks.invoke(((CameraEvents.CameraEventListener) this.args_key).callback);
                return;
            case 1:
                AbsOcrActivity.resetCropIfDefault((AbsOcrActivity) this.args_key);
                return;
            // Any type_id other than 0 or 1 lands here. It reads /proc/cpuinfo, counting
            // "processor" lines and taking the name from a "Hardware" line.
            default:
                Consumer consumer = (Consumer) this.args_key;
                Intrinsics.checkNotNullParameter(consumer, "$callback");
                String str = "";
                int i = 0;
                try {
                    Process exec = java.lang.Runtime.getRuntime().exec("cat /proc/cpuinfo");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        } else if (kotlin.text.b.v(readLine, "processor")) {
                            i++;
                        } else if (kotlin.text.b.v(readLine, "Hardware")) {
                            // A Hardware line with fewer than two pieces leaves the name
                            // unchanged. A later Hardware line overwrites an earlier one.
                            List parts = kotlin.text.b.L(readLine, new String[]{":"});
                            if (parts.size() > 1) {
                                str = kotlin.text.b.T((String) parts.get(1)).toString();
                            }
                        }
                    }
                    bufferedReader.close();
                    exec.destroy();
                } catch (Exception e) {
                    AppLogger.logger.error(ExternalMarker.create("CpuDeviceUtil"), "", e);
                }
                // Runs even after a logged failure, passing whatever was gathered: an empty name
                // and a possibly zero count.
                consumer.accept(new CpuInfo(str, i));
                return;
        }
    }

    public ActivityRunnable(Object obj, int i) {
        this.type_id = i;
        this.args_key = obj;
    }
}
