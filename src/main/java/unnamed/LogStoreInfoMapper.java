/*
 * Builds an AliLogClient.LogStoreInfo for one log store from a credentials map: endpoint, access
 * keys, token and lifetime come from the top level, while project and store come from the nested
 * map found under storeKey.
 */
package unnamed;

import com.vallenix.android.log.aliyun.AliLogClient;

import io.reactivex.functions.Function;

import java.util.Map;

public final class LogStoreInfoMapper implements Function<Map<String, Object>, AliLogClient.LogStoreInfo> {
    public final Object storeKey;

    @Override
    public final AliLogClient.LogStoreInfo apply(Map<String, Object> obj) {
        String str = (String) this.storeKey;
        Map map = (Map) obj;
        Map map2 = (Map) map.get(str);
        return new AliLogClient.LogStoreInfo("https://" + map.get("endPoint").toString(), map2.get("project").toString(), map2.get("store").toString(), map.get("accessKeyID").toString(), map.get("accessKeySecret").toString(), map.get("securityToken").toString(), (int) Float.parseFloat(map.get("effectiveTime").toString()));
    }

    public LogStoreInfoMapper(Object storeKey, int variant) {
        this.storeKey = storeKey;
    }
}
