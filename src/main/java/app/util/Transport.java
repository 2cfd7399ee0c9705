package app.util;

/** Builds a channel to a target; engines hand out their own kinds (see {@link EngineFactory}). */
public abstract class Transport<T extends Transport<T>> {
}
