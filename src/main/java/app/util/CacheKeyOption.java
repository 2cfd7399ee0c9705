package app.util;

/** The color space a decode prefers. */
public enum CacheKeyOption {
    SRGB,
    DISPLAY_P3
}
