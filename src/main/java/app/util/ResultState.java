package app.util;

/** Loading state of a Firestore page source ({@link FirestorePageSource}). */
public enum ResultState {
    LOADING_INITIAL,
    LOADING_MORE,
    LOADED,
    FINISHED,
    ERROR;

    /** The state a failed load leaves: retry() reads it under this name. */
    public static final ResultState FAILED = ERROR;
}
