package unnamed;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file's url into filePath: into a temporary file first, moved in place when whole,
 * so an interrupted download leaves no partial file under the final name.
 */
public final class DownloadRequest implements TaskRequest {
    public final OkHttpClient client;
    public final FileMeta fileMeta;
    public final String filePath;

    public DownloadRequest(OkHttpClient client, FileMeta fileMeta, String filePath) {
        this.client = client;
        this.fileMeta = fileMeta;
        this.filePath = filePath;
    }

    @Override
    public void execute() throws IOException {
        File dest = new File(filePath);
        File temp = new File(filePath + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(fileMeta.url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + fileMeta.url);
            }
            try (InputStream in = response.body().byteStream()) {
                Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.move(temp.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
