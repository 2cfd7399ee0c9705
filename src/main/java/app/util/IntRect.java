/*
 * An immutable integer rectangle given by its four edge coordinates, with helpers that return new
 * rectangles for normalising, clipping, rotating and fitting one rectangle inside another. Every
 * helper except rotate returns this unchanged when no adjustment is needed; otherwise each builds
 * a new instance. Width and height are plain differences and can be negative until normalize is
 * applied.
 */
package app.util;

import android.graphics.Matrix;

public final class IntRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * Negative when the rect is inverted; for example, left 10 and right 2 give -8.
     */
    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    /**
     * The strict comparisons exclude the edges: (0,0,10,10) contains (5,5) but not (0,5) or
     * (10,5).
     */
    public boolean containsPoint(int x, int y) {
        return left < x && top < y && right > x && bottom > y;
    }

    /**
     * If the rect is not valid (left > right or top > bottom), then this swaps
     * the entries to form a valid rect.
     */
    public IntRect normalize() {
        int aleft = left;
        int atop = top;
        int aright = right;
        int abottom = bottom;
        if (aleft <= aright && atop <= abottom) {
            // already valid
            return this;
        }

        // one or both pairs are inverted
        if (aleft > aright) {
            int t = aleft;
            aleft = aright;
            aright = t;
        }

        if (atop > abottom) {
            int t = atop;
            atop = abottom;
            abottom = t;
        }
        // Each axis is swapped on its own; for example, (10,0,2,5) becomes (2,0,10,5).
        return new IntRect(aleft, atop, aright, abottom);
    }

    public IntRect clipTo(int aleft, int atop, int aright, int abottom) {
        int bleft = left;
        int btop = top;
        int bright = right;
        int bbottom = bottom;
        // Already inside the bounds, so this is returned without allocating.
        if ((bleft >= aleft) && (btop >= atop) &&
            (bright <= aright) && (bbottom <= abottom)) {
            return this;
        }

        // Intersects by taking the larger left and top and the smaller right and bottom:
        // (0,0,10,10) clipped to (5,5,20,20) gives (5,5,10,10). Bounds that do not overlap give an
        // inverted result: (0,0,5,5) clipped to (8,8,20,20) gives (8,8,5,5).
        return new IntRect(Math.max(bleft, aleft), Math.max(btop, atop),
            Math.min(bright, aright), Math.min(bbottom, abottom));
    }

    /**
     * Rotates this rectangle by a given angle. The resulting coordinates are
     * truncated to integers.
     */
    public IntRect rotate(float angle, float pivotX, float pivotY) {
        Matrix m = new Matrix();
        // Only the two corners (left,top) and (right,bottom) are mapped, not all four.
        float unroundedPoints[] = {left, top, right, bottom};
        m.postRotate(angle, pivotX, pivotY);
        m.mapPoints(unroundedPoints);
        // The casts truncate toward zero rather than rounding.
        int finalLeft = (int) unroundedPoints[0];
        int finalTop = (int) unroundedPoints[1];
        int finalRight = (int) unroundedPoints[2];
        int finalBottom = (int) unroundedPoints[3];
        if (finalLeft > finalRight) {
            // fix the possible flip in coordinates
            int t = finalLeft;
            finalLeft = finalRight;
            finalRight = t;
        }
        if (finalTop > finalBottom) {
            // fix the possible flip in coordinates
            int t = finalTop;
            finalTop = finalBottom;
            finalBottom = t;
        }

        // Example: 90 degrees about (0,0) maps (x,y) to (-y,x), so the corners of (0,0,10,5) go to
        // (0,0) and (-5,10), and the swap yields (-5,0,0,10).
        return new IntRect(finalLeft, finalTop, finalRight, finalBottom);
    }

    /**
     * If "this" is not already inside given IntRect, moves it and possibly
     * resizes it so that it is. If "this" is already inside the given rectangle,
     * returns it unmodified
     */
    public IntRect fitInside(IntRect qp) {
        final int retLeft = left;
        final int retTop = top;
        final int retRight = right;
        final int retBottom = bottom;
        final int retWidth = getWidth();
        final int retHeight = getHeight();

        final int qpLeft = qp.left;
        final int qpTop = qp.top;
        final int qpRight = qp.right;
        final int qpBottom = qp.bottom;
        final int qpWidth = qp.getWidth();
        final int qpHeight = qp.getHeight();

        if (retLeft >= qpLeft && retTop >= qpTop && retRight <= qpRight && retBottom <= qpBottom) {
            return this;
        }

        // Each size shrinks to the container's when it is larger, so the moved rect can fit.
        final int resultWidth = Math.min(retWidth, qpWidth);
        final int resultHeight = Math.min(retHeight, qpHeight);

        final int resultLeft;
        final int resultRight;
        // A left overhang pins the rect to the container's left edge and takes priority over a
        // right overhang. For example, in (0,0,20,20), (-5,0,5,10) becomes (0,0,10,10) and
        // (-5,0,30,10) becomes (0,0,20,10).
        if (retLeft < qpLeft) {
            resultLeft = qpLeft;
            resultRight = resultLeft + resultWidth;
        } else if (retRight > qpRight) {
            resultRight = qpRight;
            resultLeft = resultRight - resultWidth;
        } else {
            resultLeft = retLeft;
            resultRight = retRight;
        }

        final int resultTop;
        final int resultBottom;
        if (retTop < qpTop) {
            resultTop = qpTop;
            resultBottom = resultTop + resultHeight;
        } else if (retBottom > qpBottom) {
            resultBottom = qpBottom;
            resultTop = resultBottom - resultHeight;
        } else {
            resultTop = retTop;
            resultBottom = retBottom;
        }

        return new IntRect(resultLeft, resultTop, resultRight, resultBottom);
    }

    @Override
    public int hashCode() {
        // Base-31 polynomial over the four fields that equals compares; int overflow wraps, and
        // equal rects still hash alike.
        return left * 31 * 31 * 31 + top * 31 * 31 + right * 31 + bottom;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof IntRect) {
            IntRect rect = (IntRect) object;
            return left == rect.left &&
                top == rect.top &&
                right == rect.right &&
                bottom == rect.bottom;
        }
        return false;
    }

    @Override
    public String toString() {
        // Builds the text as a prefix, left, separator s, top, a second separator, right, s again,
        // bottom and a suffix; the pieces come from the decode helpers and from the loop below.
        StringBuilder buf = new StringBuilder(PairKeyDecoder.decode("", (short) (AppSeedSource.getSeed() ^ 0xffffc75b), (short) (AppSeedSource.getSeed() ^ 0xfffff57e))).append(left);
        String s = LegacyUtils.decodeStringShift("", (short) (SeededRandom.nextInt() ^ 0xffffbfbc));
        buf.append(s).append(top)
            .append(JarVerifier.decodeWithDoubleKey(";1=/6", (short) (XorShiftState.seedValue() ^ 0xffffa67a))).append(right)
            .append(s).append(bottom)
            ;
        short salt = (short) (SaltSource.seedValue() ^ 0xffff8cbc);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            int value = transform.toValue(codePoint);
            short[] keys = ShortKeyTable.keys;
            codePoints[index] = transform.fromValue(value - (keys[index % keys.length] ^ salt + index));
            index++;
        }
        buf.append(new String(codePoints, 0, index));
        return buf.toString();
    }
}
