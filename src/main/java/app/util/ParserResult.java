package app.util;

/** The image type an image header parser recognised. */
public enum ParserResult {
    GIF,
    UNKNOWN
}
