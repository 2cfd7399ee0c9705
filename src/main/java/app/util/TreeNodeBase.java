package app.util;

import java.io.Serializable;

/**
 * A node of a parsed regular expression, of one kind ({@link #kind}, also read as {@link #nodeType}).
 * Each kind writes its text back in regular-expression form under one of the names {@link #render},
 * {@link #format}, {@link #describe}, {@link #toPatternString} and {@link #toDisplayString}; each of these
 * hands on to the next in turn, so whichever is asked reaches the one that the node's kind writes.
 */
public abstract class TreeNodeBase implements Serializable {
    /** The line-start and line-end anchors: the anchors that are written bare. */
    public static final TreeNodeBase EMPTY_NODE = new CharLiteral(8, '^');
    public static final TreeNodeBase ANY_NODE = new CharLiteral(8, '$');

    public final int kind;
    public final int nodeType;

    public TreeNodeBase(int kind) {
        this.kind = kind;
        this.nodeType = kind;
    }

    public String render(int options) {
        return format(options);
    }

    public String format(int options) {
        return describe(options);
    }

    public String describe(int options) {
        return toPatternString(options);
    }

    public String toPatternString(int options) {
        return toDisplayString(options);
    }

    public String toDisplayString(int options) {
        return render(options);
    }

    @Override
    public String toString() {
        return render(0);
    }

    /** The n-th child; a node without children has none. */
    public TreeNodeBase child(int n) {
        return getChild(n);
    }

    public TreeNodeBase getChild(int n) {
        return childAt(n);
    }

    public TreeNodeBase childAt(int n) {
        return null;
    }

    public int childCount() {
        return getChildCount();
    }

    public int getChildCount() {
        return 0;
    }

    /** Whether the node matches the character; only a character node matches one. */
    public boolean matchesChar(int c) {
        throw new UnsupportedOperationException();
    }

    /** The node's character; -1 for a node that is no character. */
    public int getCharValue() {
        return -1;
    }

    /** The least and most repeats of a repeated node; -1 where there is no bound. */
    public int getIndex() {
        return -1;
    }

    public int getTotal() {
        return -1;
    }

    public void setIndex(int min) {
        throw new UnsupportedOperationException();
    }

    public void setTotal(int max) {
        throw new UnsupportedOperationException();
    }

    /** The group number of a group node; 0 for another node. */
    public int getMode() {
        return 0;
    }

    /** The text of a string node and the group number of a back reference. */
    public String getName() {
        return null;
    }

    public int getNumber() {
        return 0;
    }
}
