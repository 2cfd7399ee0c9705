/*
 * Scores and places focus candidates for FocusNavigator using the overlap between a candidate and
 * a position box. getDistanceWeight turns the intersection's share of each box into a weight.
 * getCandidateRect logs both inputs and their intersection under TAG3, then returns a rectangle
 * the size of the intersection, centered on the position box.
 */
package app.util;

import android.graphics.Rect;
import android.util.Log;

public class RectScorer extends FocusNavigator {
    /**
     * The log tag for getCandidateRect, computed once when the class loads.
     */
    public static String TAG3;

    static {
        TAG3 = "";
        TAG3 = HttpErrorCodes.decodeXorText("", (short) (NextIdGenerator.getNextId() ^ 0xffffffbb));
    }

    @Override // app.util.FocusNavigator
    public float getDistanceWeight(Candidate potentialCandidate, Candidate posCandidate) {
        // A candidate with no area gets weight 0 before any division by its size.
        if (potentialCandidate.width <= 0 || potentialCandidate.height <= 0) {
            return 0.0f;
        }
        Candidate intersect = potentialCandidate.intersect(posCandidate);
        float f = 1.0f;
        // This is the share of the candidate's width that is covered; a share above 1 is turned
        // into a penalty below 1 by raising its inverse to the power 1.1.
        float width = (intersect.width * f) / potentialCandidate.width;
        if (width > f) {
            width = (float) Math.pow(1.0f / width, 1.1d);
        }
        float f2 = width;
        float f3 = ((intersect.width * f) / posCandidate.width) + ((intersect.height * f) / posCandidate.height);
        // The width share is divided by the square of the summed width and height coverage of the
        // position box. For example, a 100-wide candidate, a 50x50 intersection and a 100x100
        // position give 0.5 / (0.5 + 0.5)^2 = 0.5.
        return f2 * (1.0f / f3 / f3);
    }

    @Override // app.util.FocusNavigator
    public Rect getCandidateRect(Candidate potentialCandidate, Candidate posCandidate) {
        Candidate intersect = potentialCandidate.intersect(posCandidate);
        String str = TAG3;
        StringBuilder sb = new StringBuilder();
        short key = (short) (AndroidSeedSource.getSeedValue() ^ 0xffff97fc);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            KeyGen kind = KeyGen.kindOf(nextChar);
            iArr[i] = kind.decodeValue(kind.encodeValue(nextChar) - (key + key + key + i));
            i++;
        }
        // The log line is seed-keyed text pieces interleaved with the candidate, the intersection
        // and the position.
        StringBuilder append = sb.append(new String(iArr, 0, i)).append(potentialCandidate);
        short key2 = (short) (KeyboardStateStore.getSeedValue() ^ 0xffff81d9);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i3 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            KeyGen kind2 = KeyGen.kindOf(nextChar2);
            iArr2[i3] = kind2.decodeValue(kind2.encodeValue(nextChar2) - (key2 + i3));
            i3++;
        }
        StringBuilder append2 = append.append(new String(iArr2, 0, i3)).append(intersect);
        short key3 = (short) (AndroidSeedSource.getSeedValue() ^ 0xffffec1a);
        short step3 = (short) (AndroidSeedSource.getSeedValue() ^ 0xfffff330);
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i5 = 0;
        while (charCursor3.hasNext()) {
            int nextChar3 = charCursor3.nextChar();
            KeyGen kind3 = KeyGen.kindOf(nextChar3);
            iArr3[i5] = kind3.decodeValue((i5 * step3 ^ key3) + kind3.encodeValue(nextChar3));
            i5++;
        }
        Log.i(str, append2.append(new String(iArr3, 0, i5)).append(posCandidate).toString());
        // Half the size difference on each axis centers the intersection inside a box starting at
        // 0: with an intersection width of 40 and a position width of 100, i6 is -30, so the
        // rectangle spans 30 to 70. Integer division truncates odd differences toward zero.
        int i6 = (intersect.width - posCandidate.width) / 2;
        int i7 = (intersect.height - posCandidate.height) / 2;
        return new Rect(-i6, -i7, intersect.width - i6, intersect.height - i7);
    }
}
