package app.util;

/** What a validator's component manager reads from a schema: its grammar pool, and whether that pool is complete. */
public interface ReaderConfig {
    Registry2 getRegistry();

    boolean getFeatureFlag();
}
