package app.util;

/** The app logger under the name its callers here use. */
public final class LogUtils extends Logger3 {
}
