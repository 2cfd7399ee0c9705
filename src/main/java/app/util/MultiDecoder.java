/*
 * Finds several codes in one image by running a single-code decoder again and again on smaller
 * regions. decodeAll starts the recursion at offset zero and depth zero and collects results into
 * one shared list. Each successful decode adds its result unless that text is already present,
 * then recurses into the strips outside the bounding box of the found points. Points found in a
 * sub-region are shifted by that region's offset, so every result uses full-image coordinates. An
 * empty list ends in DecodeFailedException.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiDecoder implements MultiCodeReader
{
    public static final ScanResult[] EMPTY_RESULTS = new ScanResult[0];
    public final Target2 decoder;
    /**
     * A strip is searched only if it is larger than this along the cut axis; for example, a minX
     * of 100 skips the left strip and 101 searches it.
     */
    public static final int MIN_SIZE = 100;
    /**
     * Depths 0 through 4 are decoded, so there are at most five nested levels, and deeper calls
     * return at once.
     */
    public static final int MAX_DEPTH = 4;
    
    public MultiDecoder(final Target2 decoder) {
        this.decoder = decoder;
    }
    
    @Override
    public ScanResult[] decodeAll(final CursorWrapper image) throws DecodeFailedException {
        return this.decodeAll(image, null);
    }
    
    @Override
    public ScanResult[] decodeAll(final CursorWrapper image, final Map<DecodeHint, ?> hints) throws DecodeFailedException {
        final List<ScanResult> results = new ArrayList<ScanResult>();
        this.decodeRecursive(image, hints, results, 0, 0, 0);
        if (results.isEmpty()) {
            throw DecodeFailedException.getInstance();
        }
        return results.toArray(MultiDecoder.EMPTY_RESULTS);
    }
    
    // Decodes the image, then retries on the regions left, above, right of and below the found points
    private void decodeRecursive(final CursorWrapper image, final Map<DecodeHint, ?> hints, final List<ScanResult> results, final int xOffset, final int yOffset, final int depth) {
        if (depth > MultiDecoder.MAX_DEPTH) {
            return;
        }
        ScanResult result;
        // A failed decode ends only this branch, and sibling regions are still tried.
        try {
            result = this.decoder.decodeWithHints(image, hints);
        }
        catch (ImageException ex) {
            return;
        }
        boolean alreadyFound = false;
        final Iterator<ScanResult> iterator = results.iterator();
        // Duplicates are matched by text alone, so content seen in two regions is kept once, with
        // the points of the first find.
        while (iterator.hasNext()) {
            if (iterator.next().getText().equals(result.getText())) {
                alreadyFound = true;
                break;
            }
        }
        if (!alreadyFound) {
            results.add(shiftPoints(result, xOffset, yOffset));
        }
        final ResultPoint[] resultPoints = result.getResultPoints();
        // Without points there is no bounding box to cut around, so no further regions are tried.
        if (resultPoints == null || resultPoints.length == 0) {
            return;
        }
        int start = image.getStart();
        int end = image.getEnd();
        // Min starts at the full extent and max at zero, so any point narrows the box; null points
        // are skipped.
        float minX = start;
        float minY = end;
        float maxX = 0.0f;
        float maxY = 0.0f;
        for (final ResultPoint point : resultPoints) {
            if (point != null) {
                final float x = point.getX();
                final float y = point.getY();
                if (x < minX) {
                    minX = x;
                }
                if (y < minY) {
                    minY = y;
                }
                if (x > maxX) {
                    maxX = x;
                }
                if (y > maxY) {
                    maxY = y;
                }
            }
        }
        // The left strip shares the parent's origin, so the offsets pass through unchanged.
        if (minX > MultiDecoder.MIN_SIZE) {
            decodeRecursive(image.sliceRegion(0, 0, (int)minX, end), hints, results, xOffset, yOffset, depth + 1);
        }
        if (minY > MultiDecoder.MIN_SIZE) {
            decodeRecursive(image.sliceRegion(0, 0, start, (int)minY), hints, results, xOffset, yOffset, depth + 1);
        }
        // Example: with start 640 and maxX 300, the right strip is 340 wide and its points are
        // later shifted by 300 plus the parent's xOffset.
        if (maxX < start - MultiDecoder.MIN_SIZE) {
            final int left = (int)maxX;
            decodeRecursive(image.sliceRegion(left, 0, start - left, end), hints, results, xOffset + left, yOffset, depth + 1);
        }
        if (maxY < end - MultiDecoder.MIN_SIZE) {
            final int top = (int)maxY;
            decodeRecursive(image.sliceRegion(0, top, start, end - top), hints, results, xOffset, yOffset + top, depth + 1);
        }
    }
    
    /**
     * Returns a copy with every non-null point moved by the offsets and the metadata carried over;
     * null points stay null, and a null point array returns the same result object.
     */
    public static ScanResult shiftPoints(final ScanResult result, final int xOffset, final int yOffset) {
        final ResultPoint[] resultPoints = result.getResultPoints();
        if (resultPoints == null) {
            return result;
        }
        final ResultPoint[] array = new ResultPoint[resultPoints.length];
        for (int i = 0; i < resultPoints.length; ++i) {
            final ResultPoint point = resultPoints[i];
            if (point != null) {
                array[i] = new ResultPoint(point.getX() + xOffset, point.getY() + yOffset);
            }
        }
        final ScanResult shifted = new ScanResult(result.getText(), result.getRawBytes(), result.getNumBits(), array, result.getFormat(), result.getTimestamp());
        shifted.putAllMetadata(result.getMetadata());
        return shifted;
    }
}
