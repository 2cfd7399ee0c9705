/*
 * Fixed integer resource ids for the loading, success, error, retry, warning and info icons.
 */
package app.util;

public final class ResourceIds15 {

    public static final int iconLoading = 2130837510;
    public static final int iconSuccess = 2130837509;
    public static final int iconError = 2130837512;
    public static final int iconRetry = 2130837511;
    public static final int iconWarning = 2130837507;
    public static final int iconInfo = 2130837508;
}
