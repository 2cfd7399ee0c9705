package app.util;

/** Which picture formats {@link PictureFormat#find} may take: any, only flagged ones, or only unflagged ones. */
public enum FlagFilter {
    ANY,
    FLAGGED,
    UNFLAGGED
}
