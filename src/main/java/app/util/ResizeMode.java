package app.util;

/** How a sample size is rounded: up to save memory, or down to keep quality for exact scaling. */
public enum ResizeMode {
    EXACT,
    SAMPLE
}
