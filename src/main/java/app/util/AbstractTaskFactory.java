package app.util;

/**
 * Builds set multimaps over the maps of a {@link TaskProvider}. The build step stands under two names;
 * each subclass overrides one of them, and the other hands on to it.
 */
public abstract class AbstractTaskFactory {

    public SetValuedMultimap buildStream() {
        return createTask();
    }

    public SetValuedMultimap createTask() {
        return buildStream();
    }
}
