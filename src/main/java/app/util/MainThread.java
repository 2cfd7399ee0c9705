package app.util;

import java.util.concurrent.Callable;

/** The guard that stores an event and schedules its upload as one step. */
public interface MainThread extends Transactor {

    default <T> T post(Callable<T> section) {
        return runInTransaction(section);
    }
}
