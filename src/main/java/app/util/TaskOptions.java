package app.util;

/** The component options a {@link ContextCallback} module registers into (no member is read yet). */
public class TaskOptions {
}
