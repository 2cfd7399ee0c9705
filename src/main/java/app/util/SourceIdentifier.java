package app.util;

/** Identifies an input: its public identifier, system identifier and the base it resolves against. */
public interface SourceIdentifier {
    String getPublicId();

    String getSystemId();

    String getBaseSystemId();
}
