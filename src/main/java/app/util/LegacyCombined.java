package app.util;

/**
 * Combines both callback interfaces under one type.
 */
@Deprecated
public interface LegacyCombined extends ContextCallback, ContextListener {

}
