package app.util;

/** What an encoder writes to the disk cache: the source data, the transformed resource, or nothing. */
public enum Token {
    SOURCE,
    TRANSFORMED,
    NONE
}
