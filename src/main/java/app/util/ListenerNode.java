package app.util;

import java.util.concurrent.Executor;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A listener and the executor it runs on, linked to the listener added before it. */
public final class ListenerNode {
    public final Runnable runnable;
    public final Executor executor;
    @NullableDecl
    public ListenerNode next;

    public ListenerNode(Runnable runnable, Executor executor, @NullableDecl ListenerNode next) {
        this.runnable = runnable;
        this.executor = executor;
        this.next = next;
    }
}
