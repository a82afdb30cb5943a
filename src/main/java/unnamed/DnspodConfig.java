/*
 * A value object that pairs an id with a key, with equality and hashing over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DnspodConfig {
    public final String dnspodId;

    public final String dnspodKey;

    public DnspodConfig(String dnspodId, String dnspodKey) {
        this.dnspodId = dnspodId;
        this.dnspodKey = dnspodKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnspodConfig)) {
            return false;
        }
        DnspodConfig dnspodConfig = (DnspodConfig) obj;
        // Intrinsics.areEqual compares null-safely, so null fields can still be compared.
        if (!Intrinsics.areEqual(this.dnspodId, dnspodConfig.dnspodId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dnspodKey, dnspodConfig.dnspodKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme over id, then key. Both fields are dereferenced, so
        // hashing requires them to be non-null.
        return this.dnspodKey.hashCode() + (this.dnspodId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Config(dnspodId=" + this.dnspodId + ", dnspodKey=" + this.dnspodKey + ')';
    }
}
