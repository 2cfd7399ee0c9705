package app.util;

/** Which view of a screen is showing. */
public enum ViewState {
    HOME, SEARCH, ACTIVE, visible
}
