package app.util;

/** The details of a protocol message. */
public interface InfoDetails {
}
