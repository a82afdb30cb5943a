package unnamed;

import java.util.HashSet;

import okhttp3.OkHttpClient;

/**
 * The welcome-audio screen's downloads: the keys of those running, the app's HTTP client and the
 * queue they run on.
 */
public final class AudioDownloadManager {
    public final HashSet<Long> runningKeys = new HashSet<>();
    public final OkHttpClient client = RetrofitClient.getInstance().provideClient();
    public final TaskExecutor taskExecutor = new TaskExecutor();
}
