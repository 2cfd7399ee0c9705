package app.util;

/** The common base of the message-or-builder views (a message and its builder both read as one). */
public interface MetadataBase {
}
