package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RequiresApi(21)
public final class MeteringConfig {
    public final List<MeteringRegion> afRegions;
    public final List<MeteringRegion> aeRegions;
    public final List<MeteringRegion> awbRegions;
    /** Timeout for the focus and metering action in milliseconds. */
    public final long timeoutMillis;

    /**
     * unmodifiableList returns read-only views, not copies, so regions added to the builder
     * afterwards still appear in this config.
     */
    public MeteringConfig(Builder builder) {
        afRegions = Collections.unmodifiableList(builder.afRegionList);
        aeRegions = Collections.unmodifiableList(builder.aeRegionList);
        awbRegions = Collections.unmodifiableList(builder.awbRegionList);
        timeoutMillis = builder.timeoutMillis;
    }

    public static final class Builder {
        public final ArrayList<MeteringRegion> aeRegionList = new ArrayList<>();
        public final ArrayList<MeteringRegion> awbRegionList = new ArrayList<>();
        public final ArrayList<MeteringRegion> afRegionList = new ArrayList<>();
        public final long timeoutMillis;

        /**
         * Creates a builder with an initial region for the AF metering mode (flag 1).
         *
         * @param region a {@link MeteringRegion} instance.
         */
        public Builder(@NonNull MeteringRegion region) {
            // The timeout is final, so every config built from this builder uses 5000 ms (5 s).
            timeoutMillis = 5000L;
            // The initial region is added under flag 1, so it counts for AF only.
            addRegion(region, 1);
        }

        /**
         * Add a region for the specified metering modes.
         *
         * @param region       a {@link MeteringRegion} instance.
         * @param meteringMode any combination of the flags 1 (AF), 2 (AE) and 4 (AWB).
         */
        @NonNull
        public final void addRegion(@NonNull MeteringRegion region, int meteringMode) {
            // The mode must be a nonzero combination of the three flags, from 1 to 7. For example,
            // 3 adds the region to both the AF and AE lists, while 0 or 8 is rejected.
            Preconditions.checkArgument(
                    meteringMode >= 1 && meteringMode <= 7,
                    "Invalid metering mode " + meteringMode);
            if ((meteringMode & 2) != 0) {
                aeRegionList.add(region);
            }
            if ((meteringMode & 4) != 0) {
                awbRegionList.add(region);
            }
            if ((meteringMode & 1) != 0) {
                afRegionList.add(region);
            }
        }
    }
}
