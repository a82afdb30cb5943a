/*
 * Queues logs from callers in a bounded buffer and hands them to an SLS LogProducerClient on a
 * background UploadWorker thread. The client is built asynchronously from credentials emitted by
 * an ILogStore. A timer refreshes the security token after effectiveTime seconds, and an
 * unauthorized send result also triggers a refresh. genLogClient and refreshToken share
 * logStoreDisposable as an in-flight guard, so only one credential fetch runs at a time. doFinally
 * clears the guard again. The worker idles until logClient is set, then drains the buffer.
 */
package com.vallenix.android.log.aliyun;

import android.content.Context;
import android.provider.Settings;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;


public class AliLogClient {
    /**
     * Capacity of the queue; addLog trims the queue once it reaches this size.
     */
    private static final int BUFFER_SIZE = 255;
    /**
     * Number of slots freed by one trim: with 255 queued, addLog polls until 205 remain and then
     * adds one, leaving 206.
     */
    private static final int CLEAR_SIE = 50;
    LogProducerConfig config;
    LogProducerClient logClient;
    /**
     * Filled by addLog under the monitor and drained only by UploadWorker, so the oldest entries
     * are the ones sent or dropped first.
     */
    LinkedBlockingQueue<TopicLog> buffer = new LinkedBlockingQueue<>(BUFFER_SIZE);
    ILogStore logStore;
    Context context;
    LogProducerCallback errorCallback;
    UploadWorker worker;
    /**
     * Non-null while a getLogStore or refreshLogStore subscription is running; both genLogClient
     * and refreshToken return early while it is set.
     */
    private Disposable logStoreDisposable;
    AliLogListener aliLogListener;
    /**
     * Non-null while a token-refresh timer is pending, so delayRefreshToken keeps at most one
     * timer.
     */
    private Disposable delayRefreshTokenDisposable;
    /**
     * Used as the producer packet timeout only when positive; zero or negative leaves the library
     * default.
     */
    int maxCacheTime;

    public AliLogClient(Context context, ILogStore logStore, int maxCacheTime, String channel) {
        this.context = context;
        this.logStore = logStore;
        this.maxCacheTime = maxCacheTime;
        // Success results are ignored and network errors are not logged, since persistence keeps
        // those logs for later. An unauthorized result starts a token refresh.
        errorCallback = (resultCode, reqID, errorMessage, logBytes, compressedBytes) -> {
            if (LogProducerResult.LOG_PRODUCER_OK == LogProducerResult.fromInt(resultCode)) {
                return;
            }
            if (LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR != LogProducerResult.fromInt(resultCode)) {
                debugLogE(String.format("log producer error code:%s, message:%s", resultCode, errorMessage));
            }
            if (LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED == LogProducerResult.fromInt(resultCode)) {
                refreshToken(logStore);
            }
        };
        // May return without doing anything when offline; addLog calls genLogClient again as long
        // as logClient is still null.
        genLogClient();
    }

    synchronized private void genLogClient() {
        if (!Utils.isNetworkConnected(context)) {
            return;
        }
        if (logStoreDisposable != null) {
            return;
        }

        // Runs on an io thread for each LogStoreInfo the store emits. It builds the config and
        // client, schedules the token refresh and notifies the listener.
        Function<LogStoreInfo, LogProducerClient> createClient = logStoreInfo -> {
            config = new LogProducerConfig(context,
                    logStoreInfo.endpoint,
                    logStoreInfo.project,
                    logStoreInfo.logStore,
                    logStoreInfo.accessKeyId,
                    logStoreInfo.accessKeySecret,
                    logStoreInfo.securityToken);
            config.resetSecurityToken(logStoreInfo.accessKeyId, logStoreInfo.accessKeySecret, logStoreInfo.securityToken);
            // 配置发送日志线程数
            config.setSendThreadCount(1);
            // 配置是否丢弃鉴权失败的日志
            config.setDropUnauthorizedLog(0);
            // 配置是否丢弃过期的日志
            config.setDropDelayLog(0);
            // 配置是否可以将没有发送成功的日志进行持久化
            config.setPersistent(1);
            config.setPersistentForceFlush(1);
            //配置持久化文件路径
            String fileName = context.getApplicationContext().getExternalCacheDir() + "/aliyun.log.binlog";
            config.setPersistentFilePath(fileName);
            // 配置每个持久化文件的大小为 4 MB
            config.setPersistentMaxFileSize(1024 * 1024 * 4);
            // 配置持久化文件总个数为 4 个
            config.setPersistentMaxFileCount(4);
            // 配置持久化日志条数为 65536 (64 * 1024)
            config.setPersistentMaxLogCount(64 * 1024);

            if (maxCacheTime > 0) {
                config.setPacketTimeout(maxCacheTime);
            }

            // Once this field is set, UploadWorker's next loop picks up the client and starts
            // sending.
            logClient = new LogProducerClient(config, errorCallback);

            // Schedules a refresh at the end of this credential's effectiveTime.
            delayRefreshToken(logStore, logStoreInfo);

            if (aliLogListener != null) {
                aliLogListener.onClientCreated();
            }

            return logClient;
        };
        // Same as logStore.getLogStore().map(createClient); the client is only created when the
        // store emits.
        Observable<LogProducerClient> mapped = new ObservableMap<>(logStore.getLogStore(), createClient);
        Consumer<Throwable> onGetLogStoreError = throwable -> {
            debugLogE(String.format("get log store fail: " + throwable.getMessage()));
        };
        Observable<LogProducerClient> withErrorLog = mapped.doOnError(onGetLogStoreError);
        // doFinally runs this on completion, error or dispose, so a later genLogClient or
        // refreshToken can start a new fetch.
        Action clearDisposable = () -> {
            synchronized (AliLogClient.this) {
                logStoreDisposable = null;
            }
        };
        // Subscribing on io keeps the credential fetch and client construction off the caller's
        // thread, which may be the thread calling addLog.
        Observable<LogProducerClient> scheduled = new ObservableDoFinally<>(withErrorLog, clearDisposable)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        Consumer<LogProducerClient> onClient = AliLogClient::acceptLogProducerClient;
        Consumer<Throwable> onError = throwable -> {
            throwable.printStackTrace();
            AliLogClient.this.debugLogE("genLogClient error:" + throwable.getMessage());
        };
        // LambdaObserver arguments are onNext, onError, onComplete and onSubscribe.
        LambdaObserver<LogProducerClient> observer = new LambdaObserver<>(onClient, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        scheduled.subscribe(observer);
        // Assigned while the monitor is still held. clearDisposable locks the same object, so even
        // if the source finishes at once on the io thread, the field is cleared only after this
        // assignment.
        logStoreDisposable = observer;
    }

    private static void acceptLogProducerClient(LogProducerClient logProducerClient) {
    }

    private void debugLogD(String msg) {
    }

    private void debugLogE(String msg) {
    }

    /**
     * If a timer is already pending, this call is ignored and no second timer is created.
     */
    synchronized private void delayRefreshToken(ILogStore logStore, LogStoreInfo logStoreInfo) {
        if (delayRefreshTokenDisposable != null) {
            return;
        }

        // 凭证有效期结束后刷新 token
        Observable<Integer> timer = Observable.just(1).delay(logStoreInfo.effectiveTime, TimeUnit.SECONDS);
        Function<Integer, Integer> refreshOnTimeout = integer -> {
            refreshToken(logStore);
            return integer;
        };
        Observable<Integer> refreshed = new ObservableMap<>(timer, refreshOnTimeout);
        Action clearDisposable = () -> {
            synchronized (AliLogClient.this) {
                delayRefreshTokenDisposable = null;
            }
        };
        Observable<Integer> scheduled = new ObservableDoFinally<>(refreshed, clearDisposable)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        Consumer<Integer> onNext = AliLogClient::acceptRefreshResult;
        // Timer errors are swallowed, and doFinally still clears the guard.
        Consumer<Throwable> onError = AliLogClient::ignoreDelayRefreshError;
        LambdaObserver<Integer> observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        scheduled.subscribe(observer);
        delayRefreshTokenDisposable = observer;
    }

    private static void acceptRefreshResult(Integer ignore) {}
    private static void ignoreDelayRefreshError(Throwable throwable) {}

    /**
     * Returns an empty string instead of null when the system has no ANDROID_ID value.
     */
    public static String getAndroidID(Context context) {
        String androidid = Settings.Secure.getString(
                context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidid == null) {
            return "";
        }
        return androidid;
    }

    /**
     * Shares the logStoreDisposable guard with genLogClient, so a refresh does not start while a
     * client build or another refresh is running.
     */
    synchronized private void refreshToken(ILogStore logStore) {
        if (!Utils.isNetworkConnected(context)) {
            return;
        }
        if (logStoreDisposable != null) {
            return;
        }

        Consumer<Throwable> onGetLogStoreError = throwable -> {
            debugLogE(String.format("refreshToken get log store fail: " + throwable.getMessage()));
        };
        Observable<LogStoreInfo> withErrorLog = logStore.refreshLogStore().doOnError(onGetLogStoreError);
        Action clearDisposable = () -> {
            synchronized (AliLogClient.this) {
                logStoreDisposable = null;
            }
        };
        Observable<LogStoreInfo> scheduled = new ObservableDoFinally<>(withErrorLog, clearDisposable)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        // Updates the credentials in the config created by genLogClient, then arms a new timer
        // from the fresh effectiveTime.
        Consumer<LogStoreInfo> onRefreshed = logStoreInfo -> {
            config.resetSecurityToken(logStoreInfo.accessKeyId, logStoreInfo.accessKeySecret, logStoreInfo.securityToken);
            delayRefreshToken(logStore, logStoreInfo);
            if (aliLogListener != null) {
                aliLogListener.onRefreshTokenSucc();
            }
        };
        Consumer<Throwable> onError = throwable -> {
            AliLogClient.this.debugLogE("refreshToken error " + throwable.getMessage());
        };
        LambdaObserver<LogStoreInfo> observer = new LambdaObserver<>(onRefreshed, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        scheduled.subscribe(observer);
        logStoreDisposable = observer;
    }

    public void addLog(Log log) {
        // Sends the log with an empty topic.
        addLog("", log);
    }

    /**
     * Stops the worker and disposes both subscriptions, which also runs their doFinally actions.
     * It then destroys the producer; a later addLog rebuilds the client and starts a new worker.
     */
    public void destroy() {
        if (worker != null) {
            worker.stopWorker();
        }
        if (delayRefreshTokenDisposable != null) {
            delayRefreshTokenDisposable.dispose();
            delayRefreshTokenDisposable = null;
        }
        if (logStoreDisposable != null) {
            logStoreDisposable.dispose();
            logStoreDisposable = null;
        }
        if (logClient != null) {
            logClient.destroyLogProducer();
            logClient = null;
        }
    }

    /**
     * Enqueues the log, then makes sure a client is being built and a worker is running.
     */
    synchronized public void addLog(String topic, Log log) {
        // 缓冲区已满时丢弃最早的日志，腾出 CLEAR_SIE 条空间
        if (buffer.size() >= BUFFER_SIZE) {
            while (buffer.size() > BUFFER_SIZE - CLEAR_SIE) {
                try {
                    // Each successful poll removes the oldest queued entry.
                    buffer.poll(10, TimeUnit.MICROSECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        buffer.add(new TopicLog(topic, log));

        // Repeated calls while the fetch is pending return early because of genLogClient's guards.
        if (logClient == null) {
            genLogClient();
        }
        // A stopped worker is replaced rather than restarted, because a Thread can be started only
        // once.
        if (worker == null || worker.isStop()) {
            worker = new UploadWorker();
            worker.start();
        }
    }

    /**
     * Pairs a log with the topic that UploadWorker writes into it just before sending.
     */
    public static class TopicLog implements Serializable {
        public final String topic;
        public final Log log;

        public TopicLog(String topic, Log log) {
            this.topic = topic;
            this.log = log;
        }
    }

    /**
     * Loops until stopWorker is called, moving one TopicLog at a time from the buffer to the
     * current client.
     */
    public class UploadWorker extends Thread {
        boolean stop;

        private UploadWorker() {
        }

        @Override
        public void run() {
            while (!stop) {
                // Re-read on every pass, so a client created or cleared after the thread started
                // is picked up.
                LogProducerClient client = AliLogClient.this.logClient;
                if (client == null) {
                    try {
                        // Waits for genLogClient to finish, checking every 500 ms.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                try {
                    // The timed poll lets the stop flag be checked at least every 500 ms, even
                    // when nothing is queued.
                    TopicLog topicLog = buffer.poll(500, TimeUnit.MILLISECONDS);
                    if (topicLog == null) {
                        continue;
                    }
                    // The topic travels as a content field named "topic" on the log itself.
                    topicLog.log.putContent("topic", topicLog.topic);
                    client.addLog(topicLog.log);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            stop = true;
        }

        public boolean isStop() {
            return stop;
        }

        /**
         * Only sets the flag; run exits after its current sleep or poll returns.
         */
        public void stopWorker() {
            stop = true;
        }
    }

    /**
     * Credentials and target from ILogStore; effectiveTime is the lifetime in seconds used to
     * schedule the next refresh.
     */
    public static class LogStoreInfo implements Serializable {
        public final String endpoint;
        public final String project;
        public final String logStore;
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        public final int effectiveTime;

        public LogStoreInfo(String endpoint, String project, String logStore, String accessKeyId,
                            String accessKeySecret, String securityToken, int effectiveTime) {
            this.endpoint = endpoint;
            this.project = project;
            this.logStore = logStore;
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.effectiveTime = effectiveTime;
        }
    }

    /**
     * onClientCreated and onRefreshTokenSucc are called on io scheduler threads, not the caller's
     * thread.
     */
    public interface AliLogListener {
        void onClientCreated();
        void onRefreshTokenStart();
        void onRefreshTokenSucc();

    }

    public void setAliLogListener(AliLogListener aliLogListener) {
        this.aliLogListener= aliLogListener;
    }
}
