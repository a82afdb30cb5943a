/*
 * Declares a string key-value store with get, put, remove and a copy of the whole map.
 */
package unnamed;

import java.util.Map;

/**
 * logger通用记录值容器
 */
public interface MdcAdapter {
  String get(String key);

  void put(String key, String val);

  void remove(String key);

  Map<String, String> getCopyOfContextMap();
}
