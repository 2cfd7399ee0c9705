package app.util;

/** The loader settings a {@link ContextCallback} module is configured with (no member is read yet). */
public class TaskSettings {
}
