package app.util;

/**
 * A stream whose calls are held back until its real stream is set; the delayed calls, posted as
 * tasks, then run against the real stream.
 */
public class DelayedTaskHost {
    /** The real stream, as the delayed calls use it. */
    public interface RealStream {
        void dispatch(int count);

        void dispatchNext();

        void resolve(DispatchRequest request);

        void onStateChanged(boolean enabled);

        void flush();

        void applyEnabled(boolean enabled);

        void handle(NamedRegistry registry);
    }

    public volatile RealStream realStream;

    public void setRealStream(RealStream realStream) {
        this.realStream = realStream;
    }

    public static RealStream getHandler(DelayedTaskHost host) {
        return host.realStream;
    }

    public static RealStream getHost(DelayedTaskHost host) {
        return host.realStream;
    }

    public static RealStream getTarget(DelayedTaskHost host) {
        return host.realStream;
    }

    public static RealStream listenerOf(DelayedTaskHost host) {
        return host.realStream;
    }

    public static RealStream taskQueueOf(DelayedTaskHost host) {
        return host.realStream;
    }

    public static RealStream unwrap(DelayedTaskHost host) {
        return host.realStream;
    }
}
