/*
 * Runs logcat as a child process limited to the art tag at info level and reads it line by line.
 * Each matching GC line becomes a GcLogInfo carrying the raw line, the text before "GC freed", and
 * the pause and total times in milliseconds. The loop ends when the subscriber disposes or the
 * stream ends. The finally block destroys the process whenever it was started.
 */
package unnamed;

import com.vallenix.android.util.GcFrequencyDetector;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emits a GcLogInfo for each garbage collection the runtime logs from now on, read from this
 * process's logcat ("... GC freed ... paused 1.2ms total 20.5ms"). Without logcat it completes.
 */
public final class DetectSource implements ObservableOnSubscribe<GcLogInfo> {

    private static final Pattern GC_LINE =
            Pattern.compile("(.*?)\\s*GC freed.*paused ([0-9.]+)(us|ms|s).*total ([0-9.]+)(us|ms|s)");

    public final GcFrequencyDetector detector;

    public DetectSource(GcFrequencyDetector detector) {
        this.detector = detector;
    }

    @Override
    public void subscribe(ObservableEmitter<GcLogInfo> emitter) {
        Process process = null;
        try {
            // The option -T 1 starts from the newest line, so earlier collections are not
            // replayed, and *:S silences every other tag.
            process = java.lang.Runtime.getRuntime().exec(new String[]{"logcat", "-v", "raw", "-T", "1", "art:I", "*:S"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while (!emitter.isDisposed() && (line = reader.readLine()) != null) {
                Matcher matcher = GC_LINE.matcher(line);
                if (matcher.find()) {
                    emitter.onNext(new GcLogInfo(line, matcher.group(1).trim(),
                            millis(matcher.group(2), matcher.group(3)), millis(matcher.group(4), matcher.group(5))));
                }
            }
            emitter.onComplete();
        } catch (IOException e) {
            emitter.onComplete();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static long millis(String value, String unit) {
        double amount = Double.parseDouble(value);
        // Converts to milliseconds and truncates: "850us" gives 0, "1.5s" gives 1500, "20.5ms"
        // gives 20.
        return (long) ("us".equals(unit) ? amount / 1000 : "s".equals(unit) ? amount * 1000 : amount);
    }
}
