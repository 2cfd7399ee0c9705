package app.util;

/** Told of each change of a decoding worker's state; answers whether a finished result is to be handed on. */
public interface TaskConfig {

  boolean onStateChanged(TaskState state);
}
