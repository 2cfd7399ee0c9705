/*
 * Scores how closely a candidate's size and shape match the focused item, for FocusNavigator to
 * weigh candidates. The width ratio, the height ratio and the aspect-ratio ratio each go through
 * normalizeRatio, so a larger and a smaller candidate are penalised alike.
 */
package app.util;

import android.graphics.Rect;

public class AspectRatioScorer extends FocusNavigator {
    public static final String TAG = CryptoUtils.decodeWithKeys("",
            (short) (SeededRandom.nextInt() ^ 0xffffaa16), (short) (SeededRandom.nextInt() ^ 0xfffffd5b));

    @Override
    public float getDistanceWeight(Candidate wrapper, Candidate focusedWrapper) {
        if (wrapper.width <= 0 || wrapper.height <= 0) {
            return 0.0f;
        }
        // Example: a 200x100 candidate against a 100x100 focused item gives overlapX 2 and
        // overlapY 1, so weight 0.5. The aspect ratios 2 and 1 differ by 2, which is cubed to 8,
        // so the score is 0.5 / 8 = 0.0625; an identical size scores 1.
        float overlapX = normalizeRatio((wrapper.width * 1.0f) / focusedWrapper.width);
        float overlapY = normalizeRatio((wrapper.height * 1.0f) / focusedWrapper.height);
        float weight = 1.0f / overlapX / overlapY;
        float aspectRatioCandidate = (wrapper.width * 1.0f) / wrapper.height;
        float aspectRatioFocused = (focusedWrapper.width * 1.0f) / focusedWrapper.height;
        float aspectRatioDiff = normalizeRatio(aspectRatioCandidate / aspectRatioFocused);
        return weight * (1.0f / aspectRatioDiff / aspectRatioDiff / aspectRatioDiff);
    }

    @Override
    public Rect getCandidateRect(Candidate wrapper, Candidate focusedWrapper) {
        // The rect always sits at the origin and takes the focused item's size, not the
        // candidate's.
        return new Rect(0, 0, focusedWrapper.width, focusedWrapper.height);
    }

    // Inverts ratios below one so that the result is never below one.
    public static float normalizeRatio(float ratio) {
        if (ratio < 1.0f) {
            return 1.0f / ratio;
        }
        return ratio;
    }
}
