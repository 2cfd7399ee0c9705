package app.util;

/** The stages of a {@link StagedOperation}. */
public enum OperationState {
    READY,
    RUNNING,
    FINISHED
}
