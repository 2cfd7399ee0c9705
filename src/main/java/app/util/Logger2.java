/*
 * Static trace helpers that all forward to DiagnosticScope. start, begin, beginSection and
 * logStart go to begin; end, endSection and logFinish go to end. createToken and startTrace go to
 * link, and register, attach and link go to attach. log goes to event. Each begin or end name
 * exists both with and without a StringLongPair tag.
 */
package app.util;

/** The app logger under the name its callers here use. */
public final class Logger2 extends Logger3 {
    /** A call's trace marks, as {@link DiagnosticScope} sets them. */
    public static void start(String taskName, StringLongPair tag) {
        DiagnosticScope.begin(taskName, tag);
    }

    public static void end(String taskName, StringLongPair tag) {
        DiagnosticScope.end(taskName, tag);
    }

    public static void begin(String taskName, StringLongPair tag) {
        DiagnosticScope.begin(taskName, tag);
    }

    public static void beginSection(String taskName, StringLongPair tag) {
        DiagnosticScope.begin(taskName, tag);
    }

    public static void endSection(String taskName, StringLongPair tag) {
        DiagnosticScope.end(taskName, tag);
    }

    public static void begin(String taskName) {
        DiagnosticScope.begin(taskName);
    }

    public static void end(String taskName) {
        DiagnosticScope.end(taskName);
    }

    /**
     * Returns the value DiagnosticScope.link gives, which is the kind of value register, attach
     * and link accept.
     */
    public static LongWrapper createToken() {
        return DiagnosticScope.link();
    }

    public static void register(LongWrapper link) {
        DiagnosticScope.attach(link);
    }

    public static void attach(LongWrapper link) {
        DiagnosticScope.attach(link);
    }

    public static void beginSection(String taskName) {
        DiagnosticScope.begin(taskName);
    }

    public static void endSection(String taskName) {
        DiagnosticScope.end(taskName);
    }

    public static void logStart(String taskName) {
        DiagnosticScope.begin(taskName);
    }

    public static void logFinish(String taskName) {
        DiagnosticScope.end(taskName);
    }

    public static LongWrapper startTrace() {
        return DiagnosticScope.link();
    }

    public static void link(LongWrapper link) {
        DiagnosticScope.attach(link);
    }

    /** A trace mark of one moment. */
    public static void log(String eventName) {
        DiagnosticScope.event(eventName);
    }
}
