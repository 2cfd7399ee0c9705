package app.util;

/** The settings that a {@link Connection} was opened with; no caller reads them yet. */
public interface ConnectionSettings {
}
