package app.util;

/** A call handed to a picker that answers the same for every call (see {@link Request}). */
public abstract class ResolveContext extends Request {
}
