package app.util;

/** The byte range of a request's result. */
public final class TimeRange {
    public final long startByte;
    public final long endByte;

    public TimeRange(long startByte, long endByte) {
        this.startByte = startByte;
        this.endByte = endByte;
    }
}
