package app.util;

/** The request context's third part (RequestContext.getArrayPool()); no file calls a member of it. */
public interface PoolHolder {
}
