/*
 * A tree node with exactly one child plus an index and a total, both -1 until set. format renders
 * the child's text followed by a position marker: no numbers when both are negative, the index
 * alone when the two are equal or only the index is set, index and total joined by a separator
 * when both are set and differ, and a RuntimeException when only the total is set. The literal
 * pieces of each form are produced at call time by seed-keyed helpers and inline loops, and
 * nodeType 3 selects a different set of them.
 */
package app.util;

import java.io.Serializable;

public class IndexedNode extends TreeNodeBase implements Serializable {
    public int index;
    public TreeNodeBase child;
    public int total;

    public static final long SERIAL_VERSION_UID = 1308971930673997452L;
    public IndexedNode(int ik, TreeNodeBase parent) {
        super(ik);
        // The constructor's parent argument is kept as the single child that getChild returns for
        // every i.
        child = parent;
        // Both start at -1, which format treats as unset.
        setIndex(-1);
        setTotal(-1);
    }

    @Override
    public int getChildCount() {
        return 1;
    }

    /**
     * Final, so the constructor's calls cannot reach a subclass override before that subclass is
     * initialised.
     */
    @Override
    public final void setTotal(int total2) {
        total = total2;
    }

    @Override
    public final void setIndex(int index2) {
        index = index2;
    }

    @Override
    public final int getTotal() {
        return total;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public String format(int indent) {
        // Separator placed between index and total
        short key = (short) (PrimarySeed.seedValue() ^ 0xffffb2d7);
        short step = (short) (PrimarySeed.seedValue() ^ 0xffffbe7a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int mapped = mapper.toIndex(codePoint);
            short[] table = KeyTable.values;
            codes[pos] = mapper.fromIndex((table[pos % table.length] ^ key + key + pos * step) + mapped);
            pos++;
        }
        String c = new String(codes, 0, pos);
        // Used only in the exception messages, between the index and the total.
        String divider = TextDecoder.decodeSingleKey("", (short) (PrimarySeed.seedValue() ^ 0xffffe68b));
        // Prefix placed before the index
        short shift = (short) (OffsetSeed.seedValue() ^ 0x2228);
        int[] prefixCodes = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixPos = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            prefixCodes[prefixPos] = mapper.fromIndex(mapper.toIndex(codePoint) - (shift + shift + shift + prefixPos));
            prefixPos++;
        }
        String t = new String(prefixCodes, 0, prefixPos);
        // The value 3 picks one family of tail and suffix pieces; the else branch has the same
        // case structure with other pieces.
        if (nodeType == 3) {
            // Neither value set: only the child's text and a fixed tail, no numbers.
            if (index < 0 && total < 0) {
                return child.format(indent)
                       + JarVerifier.decodeWithSeed("", (short) (RotationSeed.seedValue() ^ 0xffffc421));
            }
            String suffix = StringDecoderC.decodePair("", (short) (AuxSeed.seedValue() ^ 0xffffe73c),
                    (short) (AuxSeed.seedValue() ^ 0xffffd9cd));
            // Equal values reach the else below only when both are non-negative, since two
            // negatives returned above; index 3, total 3 yields prefix, 3 and suffix.
            if (index != total) {
                if (index >= 0 && total >= 0) {
                    // Both set and different: index 2, total 5 give child text, prefix, 2,
                    // separator, 5, suffix.
                    return child.format(indent) + t + index + c + total + suffix;
                } else if (index >= 0 && total < 0) {
                    return child.format(indent) + t + index
                           + PairDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffd755),
                                   (short) (XorShiftState.seedValue() ^ 0xffffae04));
                } else {
                    // Only the total is set (index negative, total non-negative), which is
                    // rejected with both values in the message.
                    short errorKey = (short) (XorShiftState.seedValue() ^ 0xffffc85f);
                    short errorShift = (short) (XorShiftState.seedValue() ^ 0xffffdf91);
                    int[] errorCodes = new int["".length()];
                    CodePointReader errorReader = new CodePointReader("");
                    int errorPos = 0;
                    while (errorReader.hasNext()) {
                        int codePoint = errorReader.next();
                        CharCodec mapper = CharCodec.forCodePoint(codePoint);
                        errorCodes[errorPos] = mapper.fromIndex(mapper.toIndex(codePoint) - (errorKey + errorPos) - errorShift);
                        errorPos++;
                    }
                    throw new RuntimeException(new String(errorCodes, 0, errorPos)
                                               + index + divider + total);
                }
            } else {
                return child.format(indent) + t + index + suffix;
            }
        } else {
            if (index < 0 && total < 0) {
                return child.format(indent)
                       + LegacyUtils.decodeTwoKeys("", (short) (RotationSeed.seedValue() ^ 0xffffcc98),
                               (short) (RotationSeed.seedValue() ^ 0xffffee71));
            }
            // Suffix shared by the equal and both-set cases of this branch.
            short suffixKey = (short) (AuxSeed.seedValue() ^ 0xffffec86);
            int[] suffixCodes = new int["".length()];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixPos = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                suffixCodes[suffixPos] = mapper.fromIndex(mapper.toIndex(codePoint) - (suffixKey ^ suffixPos));
                suffixPos++;
            }
            String suffix = new String(suffixCodes, 0, suffixPos);
            if (index != total) {
                if (index >= 0 && total >= 0) {
                    return child.format(indent) + t + index + c + total + suffix;
                } else if (index >= 0 && total < 0) {
                    // Index without total: the child text and index are followed by a tail built
                    // below instead of the suffix.
                    String head = child.format(indent) + t + index;
                    short tailKey = (short) (AuxSeed.seedValue() ^ 0xffffdde0);
                    short tailStep = (short) (AuxSeed.seedValue() ^ 0xffffb269);
                    int[] tailCodes = new int["".length()];
                    CodePointReader tailReader = new CodePointReader("");
                    int tailPos = 0;
                    while (tailReader.hasNext()) {
                        int codePoint = tailReader.next();
                        CharCodec mapper = CharCodec.forCodePoint(codePoint);
                        tailCodes[tailPos] = mapper.fromIndex(mapper.toIndex(codePoint) - (tailPos * tailStep ^ tailKey));
                        tailPos++;
                    }
                    return head + new String(tailCodes, 0, tailPos);
                } else {
                    // Same rejection as in the other branch, with its message built by a different
                    // helper.
                    throw new RuntimeException(StringDecoderC.decodeKeyed("", (short) (SeedProvider.seedValue() ^ 0xffffcaed),
                                                       (short) (SeedProvider.seedValue() ^ 0xffffd37b))
                                               + index + divider + total);
                }
            } else {
                return child.format(indent) + t + index + suffix;
            }
        }
    }

    /**
     * Ignores i; with getChildCount fixed at 1, any index returns the same child.
     */
    @Override
    public TreeNodeBase getChild(int i) {
        return child;
    }
}
