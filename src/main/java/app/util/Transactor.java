package app.util;

import java.util.concurrent.Callable;

/** Runs a piece of work on the event store as one step that no other step interleaves with. */
public interface Transactor {

    <T> T runInTransaction(Callable<T> section);
}
