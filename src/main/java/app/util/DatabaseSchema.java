package app.util;

/** The version of the event store's tables. */
public final class DatabaseSchema {
    public static final int SCHEMA_VERSION = 1;

    private DatabaseSchema() {
    }
}
