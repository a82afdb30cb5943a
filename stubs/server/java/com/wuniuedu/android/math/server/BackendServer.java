// The replacement server for the app's backend (stubs/server): an HTTPS server on 127.0.0.1:443
// that the runs' hosts file (stubs/server/hosts) points every backend host at. It answers by
// path, whatever the host; Backend holds the rules and the state. Tests and the start runner
// start and stop it here; main() runs it alone.
package com.wuniuedu.android.math.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    public static final int PORT = 443;
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final Backend backend = new Backend();
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private HttpsServer server;
    private ExecutorService executor;

    /** Starts the server on 127.0.0.1:443 with the key pair the build made (target/tls/server.p12). */
    public static BackendServer start() throws IOException {
        BackendServer backendServer = new BackendServer();
        backendServer.listen();
        return backendServer;
    }

    private void listen() throws IOException {
        // Runs on one machine share the port: wait for another run's server to stop.
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (java.net.BindException busy) {
                if (tries == 900) throw busy;
                try { Thread.sleep(1000); } catch (InterruptedException e) { throw busy; }
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The rules and the state: accounts, sessions, SMS codes. */
    public Backend backend() {
        return backend;
    }

    /** Every request received, in order. */
    public List<RecordedRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request whose path ends with the given text, or null. */
    public RecordedRequest lastRequest(String pathSuffix) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.endsWith(pathSuffix)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private static SSLContext sslContext() throws IOException {
        String keyStore = System.getProperty("backend.keystore", "target/tls/server.p12");
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD);
            SSLContext context = tlsContext();
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot use the key pair in " + keyStore, e);
        }
    }

    /**
     * Under Robolectric the app's TLS is Conscrypt's, and its handshake stalls against the JDK's
     * server side; the server takes Conscrypt too when it is on the class path.
     */
    private static SSLContext tlsContext() throws GeneralSecurityException {
        try {
            java.security.Provider conscrypt = (java.security.Provider) Class.forName("org.conscrypt.Conscrypt")
                    .getMethod("newProvider").invoke(null);
            return SSLContext.getInstance("TLS", conscrypt);
        } catch (ReflectiveOperationException e) {
            return SSLContext.getInstance("TLS");
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            byte[] rawBody = readAll(exchange.getRequestBody());
            Map<String, List<String>> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values));
            String host = exchange.getRequestHeaders().getFirst("Host");
            RecordedRequest request = new RecordedRequest(exchange.getRequestMethod(),
                    host == null ? "" : host.replaceFirst(":\\d+$", ""),
                    exchange.getRequestURI().getPath(), decodeForm(exchange.getRequestURI().getRawQuery()),
                    headers, rawBody);
            requests.add(request);

            String contentType = request.header("content-type");
            Map<String, Object> jsonBody = null;
            if (contentType != null && contentType.contains("json") && !request.body.isEmpty()) {
                Object parsed = json.fromJson(request.body);
                if (parsed instanceof Map) {
                    //noinspection unchecked
                    jsonBody = (Map<String, Object>) parsed;
                }
            }
            Backend.Reply reply = backend.handle(request, jsonBody);
            backend.upkeep().headers(request).forEach(exchange.getResponseHeaders()::set);
            for (String cookie : reply.setCookies) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
            if (reply.bytes != null) {
                respond(exchange, reply.status, reply.contentType, reply.bytes);
            } else {
                respond(exchange, reply.status, json.toJson(reply.body));
            }
        } catch (RuntimeException e) {
            respond(exchange, 500, json.toJson(Backend.envelope(500, "server error: " + e, null)));
        } finally {
            exchange.close();
        }
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        respond(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // Every reply ends its connection: a client kept from an earlier run in the same JVM never
        // reuses a connection to a server that has stopped since.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> decodeForm(String encoded) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            values.put(name, value);
        }
        return values;
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        start();
        System.out.println("Backend listening on https://127.0.0.1:" + PORT + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
