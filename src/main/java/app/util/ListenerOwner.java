package app.util;

/** The browser whose item callbacks a {@link DeferredCall5} runs. */
public interface ListenerOwner {
}
