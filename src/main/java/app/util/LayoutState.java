/*
 * Holds mutable layout fields with no behaviour: size, four edges, visibility, enabled state, a
 * count, an offsets array and an index. It also defines four state constants numbered 0 to 3.
 */
package app.util;

public class LayoutState
{

    public static final int STATE_CLOSED = 3;
    public static final int STATE_OPENING = 2;
    public static final int STATE_OPEN = 1;
    public static final int STATE_IDLE = 0;
    public int width;
    public int height;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public boolean visible;
    public boolean enabled;
    public int count;
    public int[] offsets;
    public int index;

    public LayoutState()
    {
    }
}
