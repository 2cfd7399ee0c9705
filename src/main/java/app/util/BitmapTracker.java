/*
 * Checks the load/recycle order of bitmaps. Each loaded bitmap goes into a shared set and is taken
 * out when it is recycled. Loading a bitmap that is already tracked, or recycling one that is not,
 * throws IllegalStateException. So every load must be followed by exactly one recycle before the
 * same bitmap is loaded again.
 */
package app.util;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tracks {@link Bitmap}s between being loaded and being recycled.
 */
public class BitmapTracker implements BitmapListener {
    /**
     * The set matches bitmaps by equals and hashCode. Each single call on it is synchronized.
     */
    public final Set<Bitmap> bitmaps =
            Collections.synchronizedSet(new HashSet<Bitmap>());

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A second load without a recycle in between is rejected. The exception message includes
        // the bitmap and its width and height.
        if (bitmaps.contains(bitmap)) {
            StringBuilder message = new StringBuilder();
            short headKey = (short) (StepSeed.get() ^ 0xffffd790);
            int[] headPoints = new int["".length()];
            CodePointIterator headIterator = new CodePointIterator("");
            int headIndex = 0;
            while (headIterator.hasNext()) {
                int codePoint = headIterator.next();
                CharTable table = CharTable.forCodePoint(codePoint);
                headPoints[headIndex] = table.fromOffset(table.toOffset(codePoint) - (headKey + headKey + headIndex));
                headIndex++;
            }
            message.append(new String(headPoints, 0, headIndex)).append(bitmap);
            short middleKey = (short) (TweakSeed.get() ^ 0xffffc894);
            int[] middlePoints = new int["".length()];
            CodePointIterator middleIterator = new CodePointIterator("");
            int middleIndex = 0;
            while (middleIterator.hasNext()) {
                int codePoint = middleIterator.next();
                CharTable table = CharTable.forCodePoint(codePoint);
                middlePoints[middleIndex] = table.fromOffset(middleKey + middleKey + middleIndex + table.toOffset(codePoint));
                middleIndex++;
            }
            message.append(new String(middlePoints, 0, middleIndex)).append(bitmap.getWidth())
                    .append(JarVerifier.decodeWithTable("", (short) (TweakSeed.get() ^ 0xffffdbd6)))
                    .append(bitmap.getHeight());
            short tailKey = (short) (MaskSeed.get() ^ 0xffffabc6);
            int[] tailPoints = new int["".length()];
            CodePointIterator tailIterator = new CodePointIterator("");
            int tailIndex = 0;
            while (tailIterator.hasNext()) {
                int codePoint = tailIterator.next();
                CharTable table = CharTable.forCodePoint(codePoint);
                int offset = table.toOffset(codePoint);
                short[] keys = XorTable.keys;
                tailPoints[tailIndex] = table.fromOffset((keys[tailIndex % keys.length] ^ (tailKey + tailKey + tailIndex)) + offset);
                tailIndex++;
            }
            message.append(new String(tailPoints, 0, tailIndex));
            throw new IllegalStateException(message.toString());
        }
        // The bitmap is added only after the duplicate check has passed.
        bitmaps.add(bitmap);
    }

    @Override
    public void onBitmapRecycled(Bitmap bitmap) {
        // Recycling removes the entry, so the same bitmap can be loaded again later.
        if (bitmaps.contains(bitmap)) {
            bitmaps.remove(bitmap);
        } else {
            // Recycling a bitmap that was never loaded, or was already recycled, throws instead of
            // being ignored.
            short key = (short) (PadSeed.get() ^ 0xffff9207);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharTable table = CharTable.forCodePoint(codePoint);
                codePoints[index] = table.fromOffset(key + key + key + index + table.toOffset(codePoint));
                index++;
            }
            throw new IllegalStateException(new String(codePoints, 0, index));
        }
    }
}
