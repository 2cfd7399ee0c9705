package app.util;

import io.perfmark.PerfMark;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Trace marks of the work done for a call: a named task begins and ends under the call's tag, and a link carried
 * over from the thread that queued the work joins it. They hand on to PerfMark, which records them once a
 * tracer is enabled.
 */
public final class DiagnosticScope {
    public static final AtomicLong LINKS = new AtomicLong();

    /** A new link from the current task to work that another thread will do. */
    public static LongWrapper link() {
        return new LongWrapper(LINKS.incrementAndGet());
    }

    public static void begin(String taskName) {
        PerfMark.startTask(taskName);
    }

    public static void end(String taskName) {
        PerfMark.stopTask(taskName);
    }

    public static void begin(String taskName, StringLongPair tag) {
        PerfMark.startTask(taskName, PerfMark.createTag(tag.name, tag.timestamp));
    }

    public static void end(String taskName, StringLongPair tag) {
        PerfMark.stopTask(taskName, PerfMark.createTag(tag.name, tag.timestamp));
    }

    public static void attach(LongWrapper link) {
        PerfMark.attachTag(PerfMark.createTag(link.value));
    }

    public static void event(String eventName) {
        PerfMark.event(eventName);
    }
}
