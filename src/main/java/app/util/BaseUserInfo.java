package app.util;

/** The base of the protocol and item information types. */
public interface BaseUserInfo {
}
