/*
 * Mutable holder of layout measurement values, all of them public: flags, length, an items array
 * with offset and itemCount, track and start/end positions, a parent index and a child list.
 * parentIndex starts at NO_INDEX (-1) and items at null. getCount returns itemCount, not the
 * separate count field.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class MeasureState {

    /**
     * @return the track index.
     */
    public int getTrackIndex() {
        return trackIndex;
    }

    /**
     * @return the length.
     */

    public int getLength() {
        return length;
    }

    /**
     * @return the count.
     */

    public int getCount() {
        return itemCount;
    }

    public static final int DEFAULT_INDEX = 0;

    public static final int NO_INDEX = -1;

    public int flags;
    public int length;
    public int[] items = null;
    public int offset = 0;
    public int itemCount = 0;
    public LayoutState owner;

    public int trackIndex;
    public int startPosition;
    public int endPosition;
    public int parentIndex = NO_INDEX;
    public final List<LayoutState> children = new ArrayList<>();
    public boolean visible;

    public int count;

    public int getOffset() {
        return offset;
    }
}
