package app.util;

import java.util.Comparator;

/** Compares byte arrays element by element as signed values; a prefix comes first. */
public enum LexicographicBytesComparator implements Comparator<byte[]> {
    INSTANCE;

    @Override
    public int compare(byte[] left, byte[] right) {
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            int result = ByteUtil.compare(left[i], right[i]);
            if (result != 0) {
                return result;
            }
        }
        return left.length - right.length;
    }
}
