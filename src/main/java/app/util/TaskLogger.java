package app.util;

import java.util.concurrent.Executor;

/** Runs a name resolver's callbacks one at a time (see {@link RetryPolicy}). */
public interface TaskLogger extends Executor {
}
