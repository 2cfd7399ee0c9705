package app.util;

/** Chooses how much to scale a source image down for a requested size. */
public abstract class ColorSpaceOption {
    /** Whether the platform scales exactly while decoding, rather than only by powers of two. */
    public static final boolean useExactSize = true;
    public static final ColorSpaceOption NONE = new DefaultPolicy();
    public static final ColorSpaceOption DEFAULT = new SampleSizeChooser();
    public static final Option<ColorSpaceOption> OPTION = Option.of(ColorSpaceOption.class.getName(), DEFAULT);

    /** The factor (at most 1 for downscaling) to apply to the source size. */
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return computeSampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    public float computeSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return resolveScale(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    public float resolveScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return 1f;
    }

    public ResizeMode chooseResizeMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return ResizeMode.SAMPLE;
    }

    public ResolveMode resolveMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return ResolveMode.DEFAULT;
    }
}
