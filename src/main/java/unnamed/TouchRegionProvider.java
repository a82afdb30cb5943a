package unnamed;

import java.util.ArrayList;

/**
 * A span that answers touches on its own areas.
 */
public interface TouchRegionProvider {
    ArrayList getRegions(int startX, int startY);

    int getPriority();

    int getOffset(int x, int y);

    HitRegion hitTest(int x, int y);
}
