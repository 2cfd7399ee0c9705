/*
 * Translates the caller's level numbers into android.util.Log priorities and prints every message
 * there. When logging is enabled and a folder is set, it also appends a time-stamped line to that
 * day's file. The enable flag and folder are volatile statics that any thread may change, and file
 * writes are serialized on the class lock. Every other named method forwards to one of the two log
 * overloads, with either a fixed level or the caller's level.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger. Every line goes to android.util.Log; while logging is enabled (managed configuration
 * or the logging settings) it is also appended to the day's log file (yyyy-MM-dd.log) in the log folder
 * the logging settings chose. Levels as the callers pass them:
 * 0 debug, 1 info, 2 verbose, 3 warning, 4 error. The other names callers use for it (AppLog, AppLogger,
 * LogUtil, Logger, Logger2, LoggerThree, MdmLogger) extend it.
 */
public class Logger3 {

    /**
     * These are the callers' level numbers, not android.util.Log's constants. log translates them,
     * and any other number falls back to debug.
     */
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int VERBOSE = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;

    /**
     * Volatile so a change made on one thread is seen by the next log call on any other thread;
     * nothing else guards these fields.
     */
    private static volatile boolean loggingEnabled;
    private static volatile File logFolder;

    /**
     * A null folder stops the file copy even while logging is enabled.
     */
    public static void setLogFolder(File folder) {
        logFolder = folder;
    }

    public static File getLogFolder() {
        return logFolder;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setEnabled(boolean enabled) {
        setLoggingEnabled(enabled);
    }

    public static void setActive(boolean active) {
        setLoggingEnabled(active);
    }

    /**
     * For example, level 3 prints at Log.WARN, while 7 or -1 print at Log.DEBUG. String.valueOf
     * turns a null tag or message into the text null for Log.println, and the file line's
     * concatenation does the same.
     */
    public static void log(String tag, String message, int level) {
        int priority;
        switch (level) {
            case INFO: priority = Log.INFO; break;
            case VERBOSE: priority = Log.VERBOSE; break;
            case WARN: priority = Log.WARN; break;
            case ERROR: priority = Log.ERROR; break;
            default: priority = Log.DEBUG;
        }
        Log.println(priority, String.valueOf(tag), String.valueOf(message));
        // Reads the folder once into a local, so the null check and the write use the same folder
        // even if setLogFolder runs in between.
        File folder = logFolder;
        if (loggingEnabled && folder != null) {
            appendToDailyFile(folder, tag + ": " + message);
        }
    }

    /**
     * Synchronized on the class so lines from several threads never interleave within the file.
     * One Date feeds both the file name and the time stamp, so a line written just past midnight
     * goes to the new day's file with a matching time. The file is opened in append mode and
     * closed after each line.
     */
    private static synchronized void appendToDailyFile(File folder, String line) {
        Date now = new Date();
        // A fresh formatter is made on each call. Locale.US keeps the file name in ASCII digits
        // whatever the device locale.
        File file = new File(folder, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + ' ' + line + '\n');
        } catch (IOException e) {
            // The failure goes only to android.util.Log, not through log, so it cannot loop back
            // into another file write; the caller never sees the exception.
            Log.w(Logger3.class.getSimpleName(), "log file " + file + ": " + e.getMessage());
        }
    }

    /**
     * Appends the stack trace on a new line. A null error adds an empty trace, because
     * Log.getStackTraceString returns an empty string for null.
     */
    public static void log(String tag, String message, Throwable error, int level) {
        log(tag, message + '\n' + Log.getStackTraceString(error), level);
    }

    /**
     * The two-argument forms fix the level. i, info and logInfo use info, logError uses error, and
     * every other name uses debug.
     */
    public static void log(String tag, String message) { log(tag, message, DEBUG); }

    public static void d(String tag, String message) { log(tag, message, DEBUG); }

    public static void i(String tag, String message) { log(tag, message, INFO); }

    public static void debug(String tag, String message) { log(tag, message, DEBUG); }

    public static void info(String tag, String message) { log(tag, message, INFO); }

    public static void logDebug(String tag, String message) { log(tag, message, DEBUG); }

    public static void logInfo(String tag, String message) { log(tag, message, INFO); }

    public static void logMessage(String tag, String message) { log(tag, message, DEBUG); }

    public static void logEvent(String tag, String message) { log(tag, message, DEBUG); }

    public static void logError(String tag, String message) { log(tag, message, ERROR); }

    public static void write(String tag, String message) { log(tag, message, DEBUG); }

    public static void print(String tag, String message) { log(tag, message, DEBUG); }

    /**
     * The three-argument forms ignore their own name and use the level passed in. For example,
     * error(tag, message, 0) logs at debug, and warn(tag, message, 4) logs at error.
     */
    public static void debug(String tag, String message, int level) { log(tag, message, level); }

    public static void info(String tag, String message, int level) { log(tag, message, level); }

    public static void error(String tag, String message, int level) { log(tag, message, level); }

    public static void warn(String tag, String message, int level) { log(tag, message, level); }

    public static void verbose(String tag, String message, int level) { log(tag, message, level); }

    public static void trace(String tag, String message, int level) { log(tag, message, level); }

    public static void write(String tag, String message, int level) { log(tag, message, level); }

    public static void print(String tag, String message, int level) { log(tag, message, level); }

    public static void report(String tag, String message, int level) { log(tag, message, level); }

    public static void record(String tag, String message, int level) { log(tag, message, level); }

    public static void emit(String tag, String message, int level) { log(tag, message, level); }

    public static void dp(String tag, String message, int level) { log(tag, message, level); }

    public static void ep(String tag, String message, int level) { log(tag, message, level); }

    public static void logi(String tag, String message, int level) { log(tag, message, level); }

    public static void logw(String tag, String message, int level) { log(tag, message, level); }

    public static void loge(String tag, String message, int level) { log(tag, message, level); }

    public static void logAt(String tag, String message, int level) { log(tag, message, level); }

    public static void logAtLevel(String tag, String message, int level) { log(tag, message, level); }

    public static void logAtPriority(String tag, String message, int level) { log(tag, message, level); }

    public static void logLevel(String tag, String message, int level) { log(tag, message, level); }

    public static void logWithLevel(String tag, String message, int level) { log(tag, message, level); }

    public static void logWithFlag(String tag, String message, int level) { log(tag, message, level); }

    public static void logDebug(String tag, String message, int level) { log(tag, message, level); }

    public static void logInfo(String tag, String message, int level) { log(tag, message, level); }

    public static void logVerbose(String tag, String message, int level) { log(tag, message, level); }

    public static void logWarn(String tag, String message, int level) { log(tag, message, level); }

    public static void logWarning(String tag, String message, int level) { log(tag, message, level); }

    public static void logMessage(String tag, String message, int level) { log(tag, message, level); }

    public static void logLine(String tag, String message, int level) { log(tag, message, level); }

    public static void logError(String tag, String message, int level) { log(tag, message, level); }

    public static void logErrorWithLevel(String tag, String message, int level) { log(tag, message, level); }

    public static void logWithLevelError(String tag, String message, int level) { log(tag, message, level); }

    public static void logFailure(String tag, String message, int level) { log(tag, message, level); }

    public static void logIssue(String tag, String message, int level) { log(tag, message, level); }

    /**
     * These forward to the throwable overload with the caller's level, whatever the method's name
     * suggests.
     */
    public static void logError(String tag, String message, Throwable error, int level) { log(tag, message, error, level); }

    public static void logWithLevel(String tag, String message, Throwable error, int level) { log(tag, message, error, level); }

    public static void logWithThrowable(String tag, String message, Throwable error, int level) { log(tag, message, error, level); }

    public static void logThrowable(String tag, String message, Throwable error, int level) { log(tag, message, error, level); }

    public static void logException(String tag, String message, Throwable error, int level) { log(tag, message, error, level); }
}
