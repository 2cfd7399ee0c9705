/*
 * Picks a focus target from a list of candidates. selectBest sorts the list with a ScoreComparator
 * built around the origin, logs the origin and the sorted list, and returns the first entry.
 * Subclasses supply getCandidateRect for the comparator. The distance weight is fixed at 0.5
 * unless a subclass overrides it.
 */
package app.util;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public abstract class FocusNavigator {

    public static String TAG;

    static {
        TAG = "";
        TAG = TagDecoder.decode("", (short) (KeySource.nextKey() ^ 0xffff8609));
    }

    /**
     * The caller's list is reordered in place. An empty list makes get(0) throw
     * IndexOutOfBoundsException. A null origin leaves the order as given, so the first entry
     * passed in is returned.
     */
    public Candidate selectBest(List<Candidate> candidates, Candidate origin) {
        candidates = sortByDistance(candidates, origin);
        StringBuilder builder = new StringBuilder();
        short key = (short) (RandomBits.getSeed() ^ 0xded);
        short step = (short) (RandomBits.getSeed() ^ 0x36a4);
        int[] chars = new int["".length()];
        CharCursor it = new CharCursor("");
        int idx = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category type = Utf8Category.kindOf(ch);
            chars[idx] = type.decodeValue((idx * step ^ key) + type.encodeValue(ch));
            idx++;
        }
        Log.i(TAG, builder.append(new String(chars, 0, idx)).append(origin).toString());
        Log.i(TAG, PairKeyDecoder.decode("",
                (short) (RandomBits.getSeed() ^ 0x475d),
                (short) (RandomBits.getSeed() ^ 0x09f2)
        ) + candidates);
        return candidates.get(0);
    }

    public float getDistanceWeight(Candidate focusedRect, Candidate candidate) {
        return 0.5f;
    }

    /**
     * Collections.sort is stable, so candidates with equal scores keep their incoming order.
     */
    public List<Candidate> sortByDistance(List<Candidate> candidates, Candidate origin) {
        if (origin == null) {
            return candidates;
        } else {
            Collections.sort(candidates, new ScoreComparator(this, origin));
            return candidates;
        }
    }

    public abstract Rect getCandidateRect(Candidate focusedCandidate, Candidate candidate);
}
