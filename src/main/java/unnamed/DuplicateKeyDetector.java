/*
 * Reports whether a key repeats one seen earlier. The first two keys are kept in fields, and a
 * HashSet is created only when a third distinct key arrives, so one or two keys need no set.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

import java.util.HashSet;

/** 重复键检测器 */
public final class DuplicateKeyDetector {
    public final Object owner;

    public String firstKey;
    public String secondKey;
    public HashSet<String> seenKeys;

    public DuplicateKeyDetector(Object owner) {
        this.owner = owner;
    }

    /**
     * The sequence a, b, c, b returns false, false, false, true; at c the set is built from a and
     * b, and then c is added.
     */
    public final boolean checkDuplicate(String key) throws JsonParseException {
        // 检查第一个键
        if (firstKey == null) {
            firstKey = key;
            return false;
        }
        if (key.equals(firstKey)) {
            return true;
        }

        // 检查第二个键
        if (secondKey == null) {
            secondKey = key;
            return false;
        }
        if (key.equals(secondKey)) {
            return true;
        }

        // 首次添加第三个键时，初始化集合并添加前两个键
        if (seenKeys == null) {
            seenKeys = new HashSet<>(16);
            seenKeys.add(firstKey);
            seenKeys.add(secondKey);
        }

        // 检查并添加当前键
        return !seenKeys.add(key);
    }
}
