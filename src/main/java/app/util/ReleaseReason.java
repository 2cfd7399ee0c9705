package app.util;

/** Why an aggregate future lets go of its inputs: its output is done, or every input has been handled. */
public enum ReleaseReason {
    OUTPUT_DONE,
    ALL_INPUTS_DONE
}
