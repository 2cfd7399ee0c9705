/*
 * Wraps another Target2 decoder and, when decoding fails with a format error, retries on smaller
 * pieces of the image. It tries the four quadrants in order: top-left, top-right, bottom-left,
 * bottom-right. It then tries a centred half-size region. Result points found in a piece are
 * shifted back into whole-image coordinates.
 */
package app.util;

import java.util.Map;

public final class RetryingBinarizer implements Target2 {

    public final Target2 delegate;

    public RetryingBinarizer(Target2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public ScanResult decode(CursorWrapper image) throws FormatException, ReedSolomonException, CachedException {
        return decode(image, null);
    }

    @Override
    public ScanResult decode(CursorWrapper image, Map<DecodeHint, ?> hints)
            throws FormatException, ReedSolomonException, CachedException {

        // getStart and getEnd are used here as the image width and height.
        int width = image.getStart();
        int height = image.getEnd();

        // Integer division drops odd pixels. For example, width 101 gives halfWidth 50, so the
        // right quadrant spans columns 50 to 99 and column 100 is never scanned.
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // Only FormatException moves on to the next region; ReedSolomonException and
        // CachedException propagate immediately.
        try {
            // The top-left piece starts at 0,0, so its points need no translation.
            return delegate.decode(image.sliceRegion(0, 0, halfWidth, halfHeight), hints);
        } catch (FormatException re) {
            // continue
        }


        try {
            ScanResult result = delegate.decode(image.sliceRegion(halfWidth, 0, halfWidth, halfHeight), hints);
            translatePoints(result.getResultPoints(), halfWidth, 0);
            return result;
        } catch (FormatException re) {
            // continue
        }

        try {
            ScanResult result = delegate.decode(image.sliceRegion(0, halfHeight, halfWidth, halfHeight), hints);
            translatePoints(result.getResultPoints(), 0, halfHeight);
            return result;
        } catch (FormatException re) {
            // continue
        }

        try {
            ScanResult result = delegate.decode(image.sliceRegion(halfWidth, halfHeight, halfWidth, halfHeight), hints);
            translatePoints(result.getResultPoints(), halfWidth, halfHeight);
            return result;
        } catch (FormatException re) {
            // continue
        }

        // For width 100 and height 80, the halves are 50 and 40 and the quarters 25 and 20. The
        // centre region therefore covers x 25 to 74 and y 20 to 59.
        int quarterWidth = halfWidth / 2;
        int quarterHeight = halfHeight / 2;
        CursorWrapper center = image.sliceRegion(quarterWidth, quarterHeight, halfWidth, halfHeight);
        // This last attempt is not caught, so its FormatException is the one the caller sees.
        ScanResult result = delegate.decode(center, hints);
        translatePoints(result.getResultPoints(), quarterWidth, quarterHeight);
        return result;
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    /**
     * Replaces entries of the given array in place with shifted copies; a null array or null
     * entries are left as they are.
     */
    public static void translatePoints(ResultPoint[] points, int left, int top) {
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                ResultPoint point = points[i];
                if (point != null) {
                    points[i] = new ResultPoint(point.getX() + left, point.getY() + top);
                }
            }
        }
    }

}
