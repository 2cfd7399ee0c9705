package app.util;

/** The extra parameter type of {@link ReportRunnable}'s constructor that only the camera session calls. */
public final class ReportToken {
    private ReportToken() {
    }
}
