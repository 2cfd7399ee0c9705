package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A node of a {@link SizeEstimator}'s tree: one distinct element and its count, linked to the nodes of the
 * next lower and next higher elements (the header closes the ring). A node taken out of the tree keeps a
 * count of zero.
 */
public final class CursorSource<E> {
    @NullableDecl
    public final E element;
    public int count;
    public CursorSource<E> pred;
    public CursorSource<E> succ;

    public CursorSource(@NullableDecl E element, int count) {
        this.element = element;
        this.count = count;
        this.pred = this;
        this.succ = this;
    }

    public static <E> CursorSource<E> successor(CursorSource<E> node) {
        return node.succ;
    }

    public E getElement() {
        return element;
    }

    /** {@link #getElement} under the name the tree's entries read it. */
    public E getItem() {
        return element;
    }

    public int getCount() {
        return count;
    }

    /** Links this node in after {@code before}. */
    public void linkAfter(CursorSource<E> before) {
        this.pred = before;
        this.succ = before.succ;
        before.succ.pred = this;
        before.succ = this;
    }

    /** Takes this node out of the ring; its count becomes zero. */
    public void unlink() {
        pred.succ = succ;
        succ.pred = pred;
        count = 0;
    }
}
