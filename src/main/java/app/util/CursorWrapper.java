/*
 * Wraps a Pipeline. Bounds and row reads pass straight through. Cropped, above and below views are
 * made by asking the pipeline's source for the new region and rebuilding the pipeline with
 * withSource. The opened BitMatrix2 is cached on first use; each derived wrapper starts with no
 * cache of its own.
 */
package app.util;

public final class CursorWrapper {
    public final Pipeline source;

    public BitMatrix2 cachedValue;

    public CursorWrapper(Pipeline source) {
        // A null source is rejected at once with IllegalArgumentException, so every method may use
        // source without checks.
        if (source == null)
            throw new IllegalArgumentException(LegacyUtils.decodeStringKeyed("", (short) (SeedProvider.seedValue() ^ 0xFFFFF84F), (short) (SeedProvider.seedValue() ^ 0xFFFF832A)));
        this.source = source;
    }

    public int getStart() {
        return this.source.getStart();
    }

    public int getEnd() {
        return this.source.getEnd();
    }

    public BitArray readRange(int index, BitArray row) throws FormatException {
        return this.source.read(index, row);
    }

    public CursorWrapper sliceRegion(int x, int y, int width, int height) {
        Request2 slice = this.source.getSource().sliceRegion(x, y, width, height);
        return new CursorWrapper(this.source.withSource(slice));
    }

    public boolean canRotate() {
        return this.source.getSource().canRotate();
    }

    public CursorWrapper getAbove() {
        Request2 above = this.source.getSource().getAbove();
        return new CursorWrapper(this.source.withSource(above));
    }

    public CursorWrapper getBelow() {
        Request2 below = this.source.getSource().getBelow();
        return new CursorWrapper(this.source.withSource(below));
    }

    @Override
    public String toString() {
        try {
            // This opens the matrix if it is not yet open. A FormatException while opening gives
            // empty text instead of propagating.
            return getCachedValue().toString();
        } catch (FormatException exception) {
            return "";
        }
    }

    public BitMatrix2 getCachedValue() throws FormatException {
        // Lazy cache with no locking: the first successful open is kept for later calls. If open
        // throws, nothing is cached, so the next call tries again.
        if (this.cachedValue == null)
            this.cachedValue = this.source.open();
        return this.cachedValue;
    }

    public boolean isPresent() {
        return this.source.getSource().isPresent();
    }
}
