package app.util;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.animation.MotionSpec;

/**
 * Utility class that wraps the timing parameters of an animation, like start delay, duration, repeat
 * count, repeat mode and interpolator into a single data object. Allows to copy and apply animation
 * timings to other Android system animators.
 *
 */
public class AnimationSpec {
    public long startDelay;
    public long duration;
    public TimeInterpolator interpolator = null;
    public int repeatCount = 0;
    public int repeatMode = ValueAnimator.RESTART;

    /**
     * Constructs an Animation Spec with the given start delay, duration
     * and defaults repeat count = 0, repeat mode = restart, and the default
     * interpolator.
     *
     * @param startDelay of the animation
     * @param duration   of the animation
     */
    public AnimationSpec(long startDelay, long duration) {
        this.startDelay = startDelay;
        this.duration = duration;
    }

    /**
     * Constructs an Animation Spec with the given start delay, duration
     * and interpolator.
     *
     * @param startDelay   of the animation
     * @param duration     of the animation
     * @param interpolator of the animation
     */
    public AnimationSpec(long startDelay, long duration, TimeInterpolator interpolator) {
        this.startDelay = startDelay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /**
     * Applies Start Delay, Duration and Interpolator to the given Android Standard Animation.
     *
     * @param target Object where the specs are applied.
     */
    public void applyTo(Animator target) {
        target.setStartDelay(getStartDelay());
        target.setDuration(getDuration());
        target.setInterpolator(getInterpolator());
        if (target instanceof ValueAnimator) {
            ValueAnimator ani = (ValueAnimator) target;
            ani.setRepeatCount(getRepeatCount());
            ani.setRepeatMode(getRepeatMode());
        }
    }

    /**
     * Returns start delay of the animation
     */
    public long getStartDelay() {
        return startDelay;
    }

    /**
     * Return duration of the animation
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Get Interpolator for the animation, or the default one if none is set.
     */
    public TimeInterpolator getInterpolator() {
        return interpolator == null ? AnimationInterpolators.DEFAULT : interpolator;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /** The motion spec that a styled attribute names, or null when it names none. */
    public static AnimationSpec fromAttribute(Context context, TypedArray attributes, int index) {
        MotionSpec spec = MotionSpec.createFromAttribute(context, attributes, index);
        return spec == null ? null : new PropertyMotionSpec(spec);
    }

    /** The motion spec of an animator resource, or null when it can't be read. */
    public static AnimationSpec fromResource(Context context, int id) {
        MotionSpec spec = MotionSpecs.createFromResource(context, id);
        return spec == null ? null : new PropertyMotionSpec(spec);
    }

    /**
     * Factory method that creates and returns an AnimationSpec object with startDelay, duration,
     * interpolation, repeat count, and repeat mode parameters.
     *
     * @param anim Animation from which the AnimationSpec is created
     */
    public static AnimationSpec fromAnimator(ValueAnimator anim) {
        AnimationSpec spec = new AnimationSpec(anim.getStartDelay(), anim.getDuration(), interpolatorOf(anim));
        spec.repeatCount = anim.getRepeatCount();
        spec.repeatMode = anim.getRepeatMode();
        return spec;
    }

    /**
     * Returns the interpolator of the given animation, mapping the standard
     * Android interpolators to their {@link AnimationInterpolators} counterparts.
     *
     * @param animator The animation
     * @return the interpolator
     */
    public static TimeInterpolator interpolatorOf(ValueAnimator animator) {
        TimeInterpolator interpolator = animator.getInterpolator();
        if (interpolator instanceof AccelerateDecelerateInterpolator ||
                interpolator == null) {
            return AnimationInterpolators.DEFAULT;
        } else if (interpolator instanceof AccelerateInterpolator) {
            return AnimationInterpolators.ACCELERATE;
        } else if (interpolator instanceof DecelerateInterpolator) {
            return AnimationInterpolators.DECELERATE;
        }

        return interpolator;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AnimationSpec)) {
            return false;
        }

        AnimationSpec other = (AnimationSpec) obj;

        if (this.getStartDelay() != other.getStartDelay()) {
            return false;
        }

        if (this.getDuration() != other.getDuration()) {
            return false;
        }

        if (this.getRepeatCount() != other.getRepeatCount()) {
            return false;
        }

        if (this.getRepeatMode() != other.getRepeatMode()) {
            return false;
        }

        // Interpolators are compared by class.
        if (!this.getInterpolator().getClass().equals(other.getInterpolator().getClass())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = (int) (getStartDelay() ^ (getStartDelay() >>> 32));
        hashCode = hashCode * 31 + ((int) (getDuration() ^ (getDuration() >>> 32)));
        hashCode = hashCode * 31 + (getInterpolator().getClass().hashCode());
        hashCode = hashCode * 31 + getRepeatCount();
        hashCode = hashCode * 31 + getRepeatMode();

        return hashCode;
    }

    @Override
    public String toString() {
        // the labels are decoded at run time
        StringBuilder builder = new StringBuilder()
                .append('\n')
                .append(getClass().getName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append(LabelCipher.unscramble("", (short) (KeyBase.get() ^ 0xffffbc4b), (short) (KeyBase.get() ^ 0xffffa085)))
                .append(getStartDelay());
        short durationKey = (short) (KeySupplier.get() ^ 0x3966);
        short durationMask = (short) (KeySupplier.get() ^ 0x7cd3);
        int[] durationCodes = new int["".length()];
        CodePointReader durationReader = new CodePointReader("");
        int durationCount = 0;
        while (durationReader.hasNext()) {
            int codePoint = durationReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            durationCodes[durationCount] = codec.toCodePoint(durationKey + durationCount + codec.toValue(codePoint) - durationMask);
            durationCount++;
        }
        builder.append(new String(durationCodes, 0, durationCount)).append(getDuration());
        short interpolatorKey = (short) (KeyProvider.get() ^ 0xffffac71);
        short interpolatorMask = (short) (KeyProvider.get() ^ 0xffffef6e);
        int[] interpolatorCodes = new int["".length()];
        CodePointReader interpolatorReader = new CodePointReader("");
        int interpolatorCount = 0;
        while (interpolatorReader.hasNext()) {
            int codePoint = interpolatorReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            interpolatorCodes[interpolatorCount] = codec.toCodePoint(codec.toValue(codePoint) - (interpolatorKey + interpolatorCount) - interpolatorMask);
            interpolatorCount++;
        }
        builder.append(new String(interpolatorCodes, 0, interpolatorCount)).append(getInterpolator().getClass());
        short countKey = (short) (KeySupplier.get() ^ 0x27ad);
        short countStep = (short) (KeySupplier.get() ^ 0x7f6e);
        int[] countCodes = new int["".length()];
        CodePointReader countReader = new CodePointReader("");
        int countLength = 0;
        while (countReader.hasNext()) {
            int codePoint = countReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.entries;
            countCodes[countLength] = codec.toCodePoint(value - (table[countLength % table.length] ^ countLength * countStep + countKey));
            countLength++;
        }
        builder.append(new String(countCodes, 0, countLength)).append(getRepeatCount())
                .append(NameCipher.unscramble("", (short) (KeyOrigin.get() ^ 0x66f5))).append(getRepeatMode());
        short closingKey = (short) (KeyProvider.get() ^ 0xffffbb1e);
        short closingStep = (short) (KeyProvider.get() ^ 0xffffd068);
        int[] closingCodes = new int["".length()];
        CodePointReader closingReader = new CodePointReader("");
        int closingCount = 0;
        while (closingReader.hasNext()) {
            int codePoint = closingReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            closingCodes[closingCount] = codec.toCodePoint(codec.toValue(codePoint) - (closingCount * closingStep ^ closingKey));
            closingCount++;
        }
        return builder.append(new String(closingCodes, 0, closingCount)).toString();
    }

}
