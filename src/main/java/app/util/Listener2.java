package app.util;

import java.util.concurrent.Executor;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A listener of an {@link AbstractFutureCall}: a node of its stack of listeners. */
public final class Listener2 {

  public static final Listener2 TOMBSTONE = new Listener2(null, null);

  final Runnable task;
  final Executor executor;
  @NullableDecl Listener2 next;

  Listener2(Runnable task, Executor executor) {
    this.task = task;
    this.executor = executor;
  }
}
