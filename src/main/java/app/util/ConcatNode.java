/*
 * A two-child tree node that renders by joining its children's renderings, passing the same op to
 * each. When the right child has node type 9 or 3 and its first child is this same left object,
 * the right child is not rendered. A fixed suffix built at run time is appended to the left text
 * instead.
 */
package app.util;

import java.io.Serializable;

public class ConcatNode extends TreeNodeBase implements Serializable {

    public static final long serialVersionUID = 8717321425541346381L;
    public TreeNodeBase left;
    public TreeNodeBase right;

    public ConcatNode(TreeNodeBase l, TreeNodeBase r) {
        super(1);
        left = l;
        right = r;
    }

    @Override
    public TreeNodeBase child(int n) {
        // Any index other than 0, negative ones included, returns the right child.
        return (n == 0) ? left : right;
    }

    @Override
    public int childCount() { return 2; }

    @Override
    public String render(int op) {
        String leftStr = left.render(op);
        // This is an identity (==) check, so a left node that is equal but distinct falls through
        // to the general case.
        if(right.nodeType == 9 &&
                right.child(0) == left) {
            StringBuffer sb = new StringBuffer().append(leftStr).append
                    (JarVerifier.decodeWithDoubleKey
                            (""
                                    , (short) (XorShiftState.seedValue() ^ 0xffffd6da)));
            return sb.toString();
        }
        if(right.nodeType == 3 &&
                right.child(0) == left) {
            short key = (short) (KeyProviderC.seedValue() ^ 0xffffb9ac);
            // The array is sized by the source's char count, which bounds how many code points the
            // cursor yields; index ends up as the number actually filled.
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int cp = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(cp);
                int encoded = category.encodeValue(cp);
                // Each code point is mapped through its Utf8Category, shifted by twice the key
                // plus its position, and mapped back.
                codePoints[index] = category.decodeValue(encoded - (key + key + index));
                ++index;
            }
            StringBuffer sb = new StringBuffer().append(leftStr).append
                    (new String(codePoints, 0, index));
            return sb.toString();
        }
        // General case: the right child is rendered with the same op and appended after the left
        // text.
        String rStr = right.render(op);
        StringBuffer sb = new StringBuffer().append(leftStr).append(rStr);
        return sb.toString();
    }
}
