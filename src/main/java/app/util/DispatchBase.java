package app.util;

/** The base of the dispatch that {@link DefaultDispatch} is; its users call no members of it. */
public abstract class DispatchBase {
}
