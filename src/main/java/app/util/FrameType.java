/*
 * Integer frame type codes. They are declared out of numeric order, so declaration order cannot be
 * used as a ranking.
 */
package app.util;

public class FrameType {
    public static final int   TYPE_DATA          = 0x1;
    public static final int   TYPE_HEADERS       = 0x2;
    public static final int   TYPE_CONTINUATION  = 0x4;
    public static final int   TYPE_PING          = 0x3;
    public static final int   TYPE_GOAWAY        = 0x6;
    public static final int   TYPE_WINDOW_UPDATE = 0x5;
}
