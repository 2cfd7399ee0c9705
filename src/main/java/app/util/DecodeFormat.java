package app.util;

/** The bitmap config a decode prefers. */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
