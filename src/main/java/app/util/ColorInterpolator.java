package app.util;

/** Produces a pair of opposite interpolations between 255 and 0. */
public final class ColorInterpolator implements InterpolatorFactory {

    @Override
    public IdFlagPair interpolate(float z, float minz, float maxz) {
        return IdFlagPair.of(
                Interpolator2.create(255, 0, minz, maxz, z),
                Interpolator2.create(0, 255, minz, maxz, z));
        }
    }
