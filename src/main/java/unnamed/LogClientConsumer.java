/*
 * Passes each accepted client, cast to LogProducerClient, to AliLogClient.handleClient. It also
 * offers static helpers for joining four strings and reading a boolean by index.
 */
package unnamed;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.vallenix.android.log.aliyun.AliLogClient;

public final class LogClientConsumer implements ThrowingConsumer {

    @Override
    public void accept(Object client) {
        AliLogClient.handleClient((LogProducerClient) client);
    }

    public static String concat(String first, String second, String third, String fourth) {
        return (new StringBuilder(first)).append(second).append(third).append(fourth).toString();
    }

    public static boolean getBoolean(ValueStore.Reader reader, int index, String expression) {
        Boolean value = reader.readBoolean(index);
        Intrinsics.e(value, expression);
        return value;
    }
}
