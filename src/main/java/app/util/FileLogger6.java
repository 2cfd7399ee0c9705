package app.util;

/** FileLogger under the name its callers here use. */
public final class FileLogger6 {
    public static void log(String line) {
        FileLogger.writeLog(line);
    }
}
