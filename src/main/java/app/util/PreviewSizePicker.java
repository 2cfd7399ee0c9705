/*
 * Chooses a preview candidate for a target and computes the rectangle that centres it. selectBest
 * sorts the candidates with a RankComparator built from this picker and the target, logs them, and
 * takes the first. getCandidateRect scales the candidate through findBestSize and then offsets the
 * result so that it is centred over the target. TAG2 is built once in the static block and serves
 * as the log tag.
 */
package app.util;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class PreviewSizePicker extends FocusNavigator {
    public static String TAG2 = "";

    static {
        // Builds TAG2 code point by code point: each value has key+count subtracted and step
        // added, and is then re-encoded.
        short key = (short) (OffsetKey.value() ^ 0x7dd2);
        short step = (short) (OffsetKey.value() ^ 0x44d4);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.encode(codec.decode(codePoint) - (key + count) + step);
            count++;
        }
        TAG2 = new String(codes, 0, count);
    }

    @Override
    public Candidate selectBest(List<Candidate> candidates, Candidate target) {
        // With no target, nothing is ranked and the first entry is returned unsorted. An empty
        // list throws here, just as it does on the sorted path.
        if (target == null) {
            return candidates.get(0);
        }
        // 创建RankComparator，传入target信息
        Collections.sort(candidates, new RankComparator(this, target));
        // 排序打印结果
        String tag = TAG2;
        // By now the caller's list has been sorted in place, so both the log and the returned
        // first element reflect the ranking.
        Log.i(tag, LegacyUtils.decodeString("", (short) (FoldKey.value() ^ 0x60cd)) + target);
        StringBuilder builder = new StringBuilder();
        short key = (short) (OffsetKey.value() ^ 0x667a);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        // Log prefix: each code point has key added twice, plus its index, before it is
        // re-encoded.
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.encode(key + key + count + codec.decode(codePoint));
            count++;
        }
        Log.i(tag, builder.append(new String(codes, 0, count)).append(candidates).toString());
        // 选择最合适的
        return candidates.get(0);
    }

    // Steps the size by fixed ratios until target contains it and returns the closest step.
    public static Candidate findBestSize(Candidate grandfather, Candidate target) {
        // When target does not contain the start size, each round tries scale(3, 2) and then
        // scale(2, 1) of the current size. It returns the first as soon as it fits; otherwise it
        // continues from the second until that one fits.
        if (!target.contains(grandfather)) {
            do {
                Candidate up = grandfather.scale(3, 2);
                grandfather = grandfather.scale(2, 1);
                if (target.contains(up)) {
                    return up;
                }
            } while (!target.contains(grandfather));
            return grandfather;
        }
        // When the size already fits, it keeps moving to scale(1, 2) while that still fits. Once
        // it stops fitting, scale(2, 3) of the last fitting size is returned if it fits, or that
        // size itself if not.
        while (true) {
            Candidate down = grandfather.scale(2, 3);
            Candidate up = grandfather.scale(1, 2);
            if (!target.contains(up)) {
                if (target.contains(down)) {
                    return down;
                }
                return grandfather;
            }
            grandfather = up;
        }
    }

    @Override
    public Rect getCandidateRect(Candidate candidate, Candidate target) {
        Candidate bestSize = findBestSize(candidate, target);
        String sr = TAG2;
        StringBuilder builder = new StringBuilder();
        short key = (short) (TableKey.value() ^ 0xffffb3d3);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] table = KeyTable.entries;
            // Each code point has a KeyTable entry XORed with key+count subtracted; precedence
            // makes this table ^ (key + count).
            codes[count] = codec.encode(decoded - (table[count % table.length] ^ key + count));
            count++;
        }
        StringBuilder prefix = builder.append(new String(codes, 0, count)).append(candidate)
                .append(TextCipher.reveal("", (short) (SpanKey.value() ^ 0xffffe8c2))).append(bestSize);
        short targetKey = (short) (OffsetKey.value() ^ 0x3141);
        int[] targetCodes = new int["".length()];
        CodePointCursor targetCursor = new CodePointCursor("");
        int targetCount = 0;
        while (targetCursor.hasNext()) {
            int codePoint = targetCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Here the value added is three times targetKey plus the index.
            targetCodes[targetCount] = codec.encode(targetKey + targetKey + targetKey + targetCount + codec.decode(codePoint));
            targetCount++;
        }
        Log.i(sr, prefix.append(new String(targetCodes, 0, targetCount)).append(target).toString());
        // Centre the chosen size on the target
        int deltaW = (bestSize.width - target.width) / 2;
        int deltaH = (bestSize.height - target.height) / 2;
        return new Rect(-deltaW, -deltaH, bestSize.width - deltaW, bestSize.height - deltaH);
    }


}
