package app.util;

import java.util.Comparator;

/** Orders float arrays element by element ({@link Float#compare}); a proper prefix comes first. */
public enum FloatArrayComparator implements Comparator<float[]> {
    INSTANCE;

    @Override
    public int compare(float[] left, float[] right) {
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            int result = Float.compare(left[i], right[i]);
            if (result != 0) {
                return result;
            }
        }
        return left.length - right.length;
    }
}
