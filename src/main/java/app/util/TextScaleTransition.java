/*
 * Animates a TextView's horizontal scale between two transition scenes. captureStartValues and
 * captureEndValues both record scaleX under a computed key. createAnimator reads that value back
 * from both maps, with 1f when it is absent, and returns a float ValueAnimator only when the start
 * and end scales differ. Frame updates reach the end view through ScaleAnimatorListener.
 */
package app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

/**
 * @Description:      TextView 缩放过渡动画
 */
public class TextScaleTransition extends Transition {

    /**
     * Computed once in the static initializer from RotateSeed and ScrambleSeed values.
     */
    public static final String scaleArg1;

    static {
        int seed = RotateSeed.get() ^ 0xfa8eea59;
        scaleArg1 = DualKeyDecoder.decodeShifted("", (short) (ScrambleSeed.get() ^ seed),
                (short) (ScrambleSeed.get() ^ (0x36063ad9 ^ 0x1b677296 ^ 0xd29e9412)));
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    private void captureScale(TransitionValues transitionValues) {
        // Views other than TextView record nothing, so createAnimator later finds no scale for
        // them.
        if (transitionValues.view instanceof TextView) {
            TextView view = (TextView) transitionValues.view;
            Map<String, Object> values = transitionValues.values;
            // Stored boxed, as the transition values map holds Objects.
            Float scaleX = view.getScaleX();
            short key = (short) (MixSeed.get() ^ 0xfffff6c6);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The key subtracts twice key plus the index from each decoded code point.
                codes[i] = codec.encode(codec.decode(codePoint) - (key + key + i));
                i++;
            }
            values.put(new String(codes, 0, i), scaleX);
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Both scenes must have captured values and both views must be TextViews; otherwise no
        // animation runs.
        if (startValues != null && endValues != null && startValues.view instanceof TextView && endValues.view instanceof TextView) {
            TextView view = (TextView) endValues.view;
            Map<String, Object> startValuesMap = startValues.values;
            Map<String, Object> endValuesMap = endValues.values;
            short key = (short) (OffsetSeed.get() ^ 0xffff8591);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // This adds key twice plus the index; a lookup finds the captured scale only when
                // the resulting string equals the key built in captureScale.
                codes[i] = codec.encode(key + key + i + codec.decode(codePoint));
                i++;
            }
            String scaleKey = new String(codes, 0, i);
            // A missing capture counts as unscaled, so a scale of 1.5 with no start value animates
            // from 1f to 1.5.
            float startScaleX = 1f;
            float endScaleX = 1f;
            if (startValuesMap.get(scaleKey) != null) {
                startScaleX = (float) startValuesMap.get(scaleKey);
            }
            if (endValuesMap.get(scaleKey) != null) {
                endScaleX = (float) endValuesMap.get(scaleKey);
            }
            if (startScaleX == endScaleX) {
                // Returning null tells the transition framework there is nothing to animate.
                return null;
            }
            ValueAnimator anim = ValueAnimator.ofFloat(startScaleX, endScaleX);
            // The listener targets the end view, which is the one on screen after the change.
            anim.addUpdateListener(new ScaleAnimatorListener(this, view));
            return anim;
        } else {
            return null;
        }
    }
}
