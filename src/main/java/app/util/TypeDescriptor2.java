/*
 * Serializable tree node that passes 26 to its base constructor and carries an arity, a bound node
 * and one or two child nodes. getChild and getChildCount expose first and, when present, second as
 * children; bound is not a child. describe builds a head from the arity or the bound, then appends
 * the children and a closing string.
 */
package app.util;

import java.io.Serializable;

public class TypeDescriptor2 extends TreeNodeBase
        implements Serializable {
    public static final long SERIAL_VERSION = 4_353_765_277_910_594_411L;
    public int arity;
    public TreeNodeBase bound;
    public TreeNodeBase first;
    public TreeNodeBase second;

    public TypeDescriptor2(int arity, TreeNodeBase bound, TreeNodeBase symbol1,
                    TreeNodeBase symbol2) {
        super(26);
        this.arity = arity;
        this.bound = bound;
        first = symbol1;
        second = symbol2;
    }

    @Override
    public TreeNodeBase getChild(int i) {
        // Only indexes 0 and 1 are accepted, and index 1 returns second as stored. Any other index
        // throws with the index appended to the message.
        return switch (i) {
            case 0 -> first;
            case 1 -> second;
            default -> throw new RuntimeException(new StringBuffer()
                    .append(StringCipher.decode("", (short) (PadMask.value() ^ 0xffff8ac1))).append(i)
                    .toString());
        };
    }

    @Override
    public String describe(int depth) {
        int current = arity;
        String open = TextUnmasker.decode("", (short) (SaltMask.value() ^ 0x5600));
        short closeKey = (short) (BiasMask.value() ^ 0xffffe677);
        int[] closeChars = new int["".length()];
        CodePointReader closeReader = new CodePointReader("");
        int closeLength = 0;
        while (closeReader.hasNext()) {
            int codePoint = closeReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The closing string is built per code point with the key added three times plus the
            // position. It ends the head in two of the three cases and always ends the result.
            closeChars[closeLength] = mapper.fromIndex(closeKey + closeKey + closeKey + closeLength + mapper.toIndex(codePoint));
            closeLength++;
        }
        String close = new String(closeChars, 0, closeLength);

        StringBuffer res;
        // A positive arity puts the number between open and close, so arity 2 gives open, "2",
        // close, and bound is left out.
        if (current > 0) {
            res = new StringBuffer().append(open).append(arity).append(close);
        } else if (bound.kind != 8) {
            short prefixKey = (short) (PadMask.value() ^ 0xffffcac6);
            short prefixOffset = (short) (PadMask.value() ^ 0xffffbbc8);
            int[] prefixChars = new int["".length()];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                prefixChars[prefixLength] = mapper.fromIndex(prefixKey + prefixLength + mapper.toIndex(codePoint) + prefixOffset);
                prefixLength++;
            }
            res = new StringBuffer().append(new String(prefixChars, 0, prefixLength)).append(bound);
        } else {
            res = new StringBuffer().append(open).append(bound).append(close);
        }
        String head = res.toString();

        StringBuffer out;
        TreeNodeBase last;
        // With one child, the head is followed directly by first; with two, first and a separator
        // come before second.
        if (second == null) {
            out = new StringBuffer().append(head);
            last = first;
        } else {
            out = new StringBuffer().append(head).append(first).append(TextUnmasker.reveal("", (short) (BiasMask.value() ^ 0xffffc91d)));
            last = second;
        }
        // The last child and close always end the output. A two-child descriptor with arity 3
        // reads open, 3, close, first, separator, second, close.
        return out.append(last).append(close).toString();
    }

    @Override
    public int getChildCount() {
        // Counts second only when it is non-null, which agrees with the children getChild exposes
        // at 0 and 1.
        return (second == null) ? 1 : 2;
    }


}
