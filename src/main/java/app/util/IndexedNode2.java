/*
 * Models a tree node with exactly one child and a mode value. Its format method wraps the child's
 * formatted text between a prefix and a suffix: the prefix is chosen from nodeType and mode, and
 * the suffix is shared by all cases. Every prefix and the suffix are produced at call time, either
 * by an inline keyed code-point loop or by a helper decoder, using shorts taken from a seed source
 * XORed with a constant.
 */
package app.util;

import java.io.Serializable;

public class IndexedNode2 extends TreeNodeBase implements Serializable {
    public static final long SERIAL_VERSION = -5938014719827987704L;
    public TreeNodeBase child;
    public int mode;

    public IndexedNode2(int id, TreeNodeBase element, int modifier) {
        super(id);
        this.child = element;
        this.mode = modifier;
    }

    @Override
    public int childCount() {
        // The count is always one, whatever child holds.
        return 1;
    }

    @Override
    public TreeNodeBase childAt(int index) {
        // The index is ignored, so any value, such as -1 or 5, returns the same child.
        return this.child;
    }

    @Override
    public int getMode() {
        return this.mode;
    }

    @Override
    public String format(int indent) {
        int type = this.nodeType;
        // The suffix is built before the type check, so it is computed even on the paths where
        // format returns null.
        short suffixKey = (short) (SeededRandom.nextInt() ^ 0xffffd5f6);
        // decode the closing text
        int[] suffixPoints = new int["".length()];
        CodePointCursor suffixCursor = new CodePointCursor("");
        int suffixCount = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point's index is lowered by suffixKey plus its position, so the third code
            // point drops by suffixKey + 2.
            suffixPoints[suffixCount] = codec.fromIndex(codec.toIndex(codePoint) - (suffixKey + suffixCount));
            suffixCount++;
        }
        String suffix = new String(suffixPoints, 0, suffixCount);
        StringBuffer buffer;
        String previous;
        // Type 6 chooses between two prefixes by mode, types 20 to 24 each have their own prefix,
        // and any other type returns null without formatting the child. For example, type 21 uses
        // LegacyUtils.decodeStringKeyed, type 6 with mode 3 uses StringDecoderC.decode, and type 7
        // returns null.
        if (type != 6) {
            switch (type) {
                case 20: {
                    buffer = new StringBuffer();
                    short key = (short) (MersenneTwister.getSeedInt() ^ 0xfffff6b7);
                    int[] codePoints = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // The shift at each position is key ^ count, so it changes bit by bit with
                        // the position rather than by a fixed step.
                        codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ count));
                        count++;
                    }
                    previous = new String(codePoints, 0, count);
                    break;
                }
                case 21:
                    buffer = new StringBuffer();
                    previous = LegacyUtils.decodeStringKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe673), (short) (MersenneTwister.getSeedInt() ^ 0xffff9959));
                    break;
                case 22:
                    buffer = new StringBuffer();
                    previous = ApkPathResolver.decodeTextWithKey("", (short) (SeededRandom.nextInt() ^ 0xffff9130), (short) (SeededRandom.nextInt() ^ 0xffff9d83));
                    break;
                case 23: {
                    buffer = new StringBuffer();
                    short first = (short) (XorShiftState.seedValue() ^ 0xffffa9d6);
                    short second = (short) (XorShiftState.seedValue() ^ 0xffffd72a);
                    int[] codePoints = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // This evaluates as first + count + index - second, so the added shift
                        // starts at first - second and grows by one per position.
                        codePoints[count] = codec.fromIndex(first + count + codec.toIndex(codePoint) - second);
                        count++;
                    }
                    previous = new String(codePoints, 0, count);
                    break;
                }
                case 24: {
                    buffer = new StringBuffer();
                    short first = (short) (MersenneTwister.getSeedInt() ^ 0xffff9178);
                    short second = (short) (MersenneTwister.getSeedInt() ^ 0xfffff069);
                    int[] codePoints = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Since ^ binds looser than *, the amount added is (count * second) XOR
                        // first.
                        codePoints[count] = codec.fromIndex((count * second ^ first) + codec.toIndex(codePoint));
                        count++;
                    }
                    previous = new String(codePoints, 0, count);
                    break;
                }
                default:
                    return null;
            }
        } else if (this.mode == 0) {
            buffer = new StringBuffer();
            short first = (short) (KeyProviderC.currentKey() ^ 0xffffe7d4);
            short second = (short) (KeyProviderC.currentKey() ^ 0xffffc9d5);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // This uses the same (count * second) XOR first amount as type 24, but subtracts
                // it instead of adding it.
                codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (count * second ^ first));
                count++;
            }
            previous = new String(codePoints, 0, count);
        } else {
            buffer = new StringBuffer();
            previous = StringDecoderC.decode("", (short) (SeededRandom.nextInt() ^ 0xffffe705), (short) (SeededRandom.nextInt() ^ 0xffffa21d));
        }
        // The result is the prefix, then the child's text at the same indent, then the suffix; a
        // null from the child shows up as the text null, since StringBuffer.append writes it that
        // way.
        return buffer.append(previous).append(this.child.format(indent)).append(suffix).toString();
    }
}
