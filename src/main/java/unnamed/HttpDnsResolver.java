/*
 * OkHttp Dns that resolves a host by sending its DES-encrypted, hex-encoded name to a fixed HTTP
 * DNS endpoint, then decrypts a semicolon-separated address list. lookup first checks a per-host
 * cache that is valid for 3600 seconds. On a miss it calls buildUrl, makes the request and runs
 * decryptAddresses, then caches the parsed addresses. Any failure stamps one shared failure time,
 * so no host is queried for three minutes. Each failure is also logged with a marker that records
 * whether a one-packet ping succeeded.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.network.util.Hex;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpDnsResolver implements Dns {
    // After a failed lookup no further httpdns request is made for this long
    public static final long cacheExpireMillis = TimeUnit.MINUTES.toMillis(3);

    /**
     * lookup casts dnsProvider to EncryptedDnsProvider inside its try block, so any other
     * implementation ends as an UnknownHostException.
     */
    public interface DnsProvider {
    }


    public static final class EncryptedDnsProvider implements DnsProvider {


        public final String appId;

        public final String desKey;


        /**
         * Built lazily by initKey and reused for both encryption and decryption.
         */
        public SecretKeySpec key;


        public EncryptedDnsProvider(String appId, String desKey) {
            this.appId = appId;
            this.desKey = desKey;
        }


        /**
         * If encryption fails in any way, the dn parameter stays an empty string and the URL is
         * still returned. With PKCS5 padding, a 10-byte host name encrypts to 16 bytes, which
         * becomes 32 hex characters.
         */
        public final String buildUrl(String hostname) {
            String httpDns = "";
            try {
                initKey();
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, this.key);
                byte[] result = cipher.doFinal(hostname.getBytes("utf-8"));
                // hex-encode the encrypted host name
                char[] digits = Hex.DIGITS;
                char[] hexChars = new char[result.length << 1];
                int j = 0;
                for (byte value : result) {
                    // Masking before the shift keeps a negative byte from sign-extending: byte
                    // 0xFF gives digit indices 15 and 15, and byte 0x3C gives 3 and 12.
                    hexChars[j++] = digits[(value & 0xf0) >>> 4];
                    hexChars[j++] = digits[value & 0x0f];
                }
                httpDns = new String(hexChars);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return String.format("http://119.29.29.98/d?dn=%s&id=%s", httpDns,  this.appId);
        }


        /**
         * Synchronized so that concurrent first calls build the key only once.
         */
        public final synchronized void initKey() throws UnsupportedEncodingException {
            if (this.key == null) {
                this.key = new SecretKeySpec(this.desKey.getBytes("utf-8"), "DES");
            }

        }

        @NonNull
        public final String[] decryptAddresses(String httpdnsResponse) {
            String hostname = "";
            try {
                initKey();
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, this.key);
                // hex-decode the response before decrypting it
                char[] hexChars = httpdnsResponse.toCharArray();
                int length = hexChars.length;
                if ((length & 1) != 0) {
                    throw new Hex.HexDecodeException("Odd number of characters.");
                }
                byte[] encrypted = new byte[length >> 1];
                for (int i = 0, j = 0; i < length; j++) {
                    int value = Hex.toDigit(hexChars[i], i) << 4;
                    i++;
                    value |= Hex.toDigit(hexChars[i], i);
                    i++;
                    encrypted[j] = (byte) (value & 0xff);
                }
                byte[] result = cipher.doFinal(encrypted);
                hostname = new String(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty result gives a zero-length array, and lookup treats that as a failure.
            return StringUtils.isEmpty(hostname) ? new String[0] : hostname.split(";");
        }
    }

    /**
     * While this is null, lookup returns an empty list on every cache miss and makes no request.
     */
    public static DnsProvider dnsProvider;


    /**
     * Each request is limited to 3 seconds. The pool keeps no idle connections, so connections are
     * not reused. Retries and redirects are off, so a 3xx reply is not successful and counts as a
     * failure.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .connectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .retryOnConnectionFailure(false)
            .followRedirects(false).eventListener(new HttpDnsEventListener())
            .build();
    }


    /**
     * exitCode stays -1 if the shell cannot be started or the wait is interrupted, so
     * pingAvailable is then reported as false.
     */
    public static ExternalMarker pingAndReport(String hostname) {
        ExternalMarker m = ExternalMarker.create("dns_httpdns_error", "hostname", hostname);
        m.addParam("provider", "tencentProfessional");

        // Runs a single ping through a shell and records whether it exited with 0
        String ip = TextUtils.isEmpty("119.29.29.98") ? "223.5.5.5" : "119.29.29.98";
        String[] commands = {String.format("ping -c 1 %s", ip)};
        int exitCode = -1;
        Process process = null;
        DataOutputStream os = null;
        BufferedReader successReader = null;
        BufferedReader errorReader = null;
        try {
            process = java.lang.Runtime.getRuntime().exec("sh", null, null);
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                if (command != null) {
                    os.write(command.getBytes());
                    os.writeBytes(System.lineSeparator());
                    os.flush();
                }
            }
            // The trailing exit ends the shell so that waitFor can return.
            os.writeBytes("exit" + System.lineSeparator());
            os.flush();
            exitCode = process.waitFor();
            successReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            while (successReader.readLine() != null) {
            }
            while (errorReader.readLine() != null) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (successReader != null) {
                try {
                    successReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (errorReader != null) {
                try {
                    errorReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        m.addParam("pingAvailable", String.valueOf(exitCode == 0));
        return m;
    }



    /**
     * Maps a host name to the time it was cached, in milliseconds, and its resolved addresses.
     */
    public final ConcurrentHashMap<String, Pair<Long, List<InetAddress>>> ipCache = new ConcurrentHashMap<>();


    /**
     * Keyed by the fixed provider name rather than by host, so one failure suppresses lookups for
     * every host.
     */
    public final ConcurrentHashMap<String, Long> failedAt = new ConcurrentHashMap<>();



    public final List<InetAddress> getCachedAddresses(String hostname) {
        Pair<Long, List<InetAddress>> cache = this.ipCache.get(hostname);
        // An entry is used only if it exists, is younger than 3,600,000 ms and has at least one
        // address. An entry stored at t is returned at t+3,599,999 ms but not at t+3,600,000 ms.
        // Otherwise a new empty list is returned.
        return cache != null && System.currentTimeMillis() - cache.first < TimeUnit.SECONDS.toMillis(3600L) &&
            StringUtils.isNotEmptyList(cache.second) ? cache.second : new ArrayList<>();
    }

    public OkHttpClient httpClient;

    @Override
    public synchronized List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> ret = this.getCachedAddresses(hostname);
        if (StringUtils.isNotEmptyList(ret)) {
            return ret;
        } else {
            ret = new ArrayList<>();
            if (dnsProvider == null) {
                return ret;
            }
            // A missing entry counts as failure time 0, so the three-minute gap is already past.
            long lastFailedAt = this.failedAt.get("tencentProfessional") == null
                    ? 0L : this.failedAt.get("tencentProfessional");
            if (System.currentTimeMillis() - lastFailedAt < cacheExpireMillis) {
                return ret;
            } else {
                try {
                    // 初始化httpClient
                    if (this.httpClient == null) {
                        this.httpClient = createHttpClient();
                    }

                    String url = ((EncryptedDnsProvider) dnsProvider).buildUrl(hostname);

                    Request httpDnsRequest = new Request.Builder()
                            .url(url)
                            .build();
                    Response response = this.httpClient.newCall(httpDnsRequest).execute();
                    if (response.isSuccessful()) {
                        String[] addresses = ((EncryptedDnsProvider) dnsProvider).decryptAddresses(response.body()
                                .string());
                        if (addresses != null && addresses.length != 0) {
                            for (String addr : addresses) {
                                // If any entry fails to parse, the whole lookup fails and the
                                // addresses already collected are discarded.
                                ret.add(InetAddress.getByName(addr));
                            }
                        } else {
                            throw new Exception("httpdns response ip list is empty");
                        }
                    } else {
                        // The response is closed before throwing; its code is still read
                        // afterwards for the message.
                        response.close();
                        throw new Exception(String.format("httpdns response code %s error", response.code()));
                    }
                } catch (Exception e) {
                    // Every failure in the try block lands here. It records the failure time, logs
                    // the ping marker, and rethrows as UnknownHostException so the OkHttp caller
                    // sees a DNS failure.
                    this.failedAt.put("tencentProfessional", System.currentTimeMillis());
                    AppLogger.logger.debug(HttpDnsResolver.pingAndReport(hostname), "", e);
                    throw new UnknownHostException(e.getMessage());
                }

                // Only a successful, non-empty result is cached.
                this.ipCache.put(hostname, new Pair<>(System.currentTimeMillis(), ret));
                return ret;
            }
        }
    }

}
