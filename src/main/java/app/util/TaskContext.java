package app.util;

/** What a posted task carries to the dispatcher that runs it (see {@link PostedTask}). */
public interface TaskContext {
}
