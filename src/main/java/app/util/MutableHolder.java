/*
 * Mutable container for a callback, a batch of items, metadata and a result state. Its fields are
 * reached through static accessors that take the holder explicitly.
 */
package app.util;

import java.util.List;

public final class MutableHolder {
    public ErrorReporter2 callback;
    public List<BatchItem> items;
    public Metadata metadata;
    public Result3 state;

    public MutableHolder() {
    }

    /**
     * The marker is ignored; this builds the same empty holder as the no-argument constructor.
     */
    public MutableHolder(NoOpCallback marker) {
        this();
    }

    /**
     * Each setter returns the value it assigns, so an assignment can be used as an expression.
     */
    public static ErrorReporter2 setCallback(MutableHolder holder, ErrorReporter2 c) {
        return holder.callback = c;
    }

    public static ErrorReporter2 getCallback(MutableHolder holder) {
        return holder.callback;
    }

    public static List setItems(MutableHolder holder, List i) {
        return holder.items = i;
    }

    public static List getItems(MutableHolder holder) {
        return holder.items;
    }

    public static Result3 getState(MutableHolder holder) {
        return holder.state;
    }

    public static Result3 setState(MutableHolder holder, Result3 s) {
        return holder.state = s;
    }
}
