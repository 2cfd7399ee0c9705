package app.util;

/** Loading state of a Realtime Database page source ({@link FirebasePageDataSource}). */
public enum LoadState {
    LOADING_INITIAL,
    LOADING_AFTER,
    LOADED,
    EMPTY,
    ERROR
}
