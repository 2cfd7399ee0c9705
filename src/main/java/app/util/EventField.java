package app.util;

/** The quality of service a log request asks for. */
public interface EventField {
}
