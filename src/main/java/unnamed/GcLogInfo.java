/*
 * Immutable value for one garbage-collection log line with its reason, pause time and total time,
 * with equality and hashing over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GcLogInfo {
    public final String originLog;
    public final String reason;
    public final long pauseTime;
    public final long totalTime;

    public GcLogInfo(String originLog, String reason, long pauseTime, long totalTime) {
        // Only reason is null-checked here, but hashCode also dereferences originLog.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.originLog = originLog;
        this.reason = reason;
        this.pauseTime = pauseTime;
        this.totalTime = totalTime;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination. Each long is folded by XORing its high and low 32
        // bits, as Long.hashCode does.
        int result = this.originLog.hashCode() * 31;
        result = (result + this.reason.hashCode()) * 31;
        long pause = this.pauseTime;
        result = (result + (int)(pause ^ pause >>> 32)) * 31;
        long total = this.totalTime;
        return result + (int)(total ^ total >>> 32);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GcLogInfo)) {
            return false;
        } else {
            GcLogInfo info = (GcLogInfo)other;
            // areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.originLog, info.originLog)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reason, info.reason)) {
                return false;
            } else {
                return this.pauseTime == info.pauseTime && this.totalTime == info.totalTime;
            }
        }
    }

    @Override
    public final String toString() {
        return "GcLogInfo(originLog=" + this.originLog + ", reason=" + this.reason + ", pauseTime=" + this.pauseTime + ", totalTime=" + this.totalTime + ")";
    }
}
