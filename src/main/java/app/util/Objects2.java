package app.util;

import android.graphics.Bitmap;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.Queue;

/** Size, equality and thread helpers for the loading classes. */
public final class Objects2 {
    private Objects2() {
    }

    /** The bytes a bitmap of this size and config takes. */
    public static int byteSizeFor(int width, int height, Bitmap.Config config) {
        return width * height * bytesPerPixel(config);
    }

    public static int bytesPerPixel(Bitmap.Config config) {
        if (config == null) {
            return 4;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }

    /** The bytes the bitmap can hold, which may be more than its current size needs. */
    public static int bitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException();
        }
        return bitmap.getAllocationByteCount();
    }

    public static int sizeOf(Bitmap bitmap) {
        return bitmapByteSize(bitmap);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashOf(Object object, int accumulator) {
        return 31 * accumulator + (object == null ? 0 : object.hashCode());
    }

    public static void assertNotOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
