package app.util;

/** How a strategy that never scales rounds its sample size. */
public enum ResolveMode {
    DEFAULT
}
