package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Shared constants and helpers of the call layer: header keys, thread pools, stream followers. */
public final class ArgumentUtils {
    public static final Logger LOGGER = Logger.getLogger(ArgumentUtils.class.getName());

    /** Reads and writes plain ASCII text values. */
    public static final Codec1<String> ASCII = new Codec1<String>() {
        @Override
        public String toAsciiString(String value) {
            return value;
        }

        @Override
        public String parseAsciiString(String serialized) {
            return serialized;
        }
    };

    /** A call's timeout, in nanoseconds, as a number followed by its unit. */
    public static final Codec1<Long> TIMEOUT_CODEC = new Codec1<Long>() {
        @Override
        public String toAsciiString(Long nanos) {
            long cutoff = 100000000;
            if (nanos < 0) {
                throw new IllegalArgumentException(String.valueOf(nanos));
            } else if (nanos < cutoff) {
                return nanos + "n";
            } else if (nanos < cutoff * 1000L) {
                return TimeUnit.NANOSECONDS.toMicros(nanos) + "u";
            } else if (nanos < cutoff * 1000L * 1000L) {
                return TimeUnit.NANOSECONDS.toMillis(nanos) + "m";
            } else if (nanos < cutoff * 1000L * 1000L * 1000L) {
                return TimeUnit.NANOSECONDS.toSeconds(nanos) + "S";
            } else if (nanos < cutoff * 1000L * 1000L * 1000L * 60L) {
                return TimeUnit.NANOSECONDS.toMinutes(nanos) + "M";
            } else {
                return TimeUnit.NANOSECONDS.toHours(nanos) + "H";
            }
        }

        @Override
        public Long parseAsciiString(String serialized) {
            if (serialized.isEmpty() || serialized.length() > 9) {
                throw new IllegalArgumentException(serialized);
            }
            long value = Long.parseLong(serialized.substring(0, serialized.length() - 1));
            char unit = serialized.charAt(serialized.length() - 1);
            switch (unit) {
                case 'n':
                    return value;
                case 'u':
                    return TimeUnit.MICROSECONDS.toNanos(value);
                case 'm':
                    return TimeUnit.MILLISECONDS.toNanos(value);
                case 'S':
                    return TimeUnit.SECONDS.toNanos(value);
                case 'M':
                    return TimeUnit.MINUTES.toNanos(value);
                case 'H':
                    return TimeUnit.HOURS.toNanos(value);
                default:
                    throw new IllegalArgumentException(serialized);
            }
        }
    };

    public static final MetadataKey<Long> TIMEOUT_KEY = MetadataKey.createSimpleKey("grpc-timeout", TIMEOUT_CODEC);
    public static final MetadataKey<String> KEY_CODEC = MetadataKey.createSimpleKey("grpc-encoding", ASCII);
    public static final MetadataKey<String> KEY_TOKEN = MetadataKey.createSimpleKey("grpc-accept-encoding", ASCII);
    public static final MetadataKey<String> guideText = MetadataKey.createSimpleKey("content-type", ASCII);

    /** Marks calls that the load balancer makes for itself (they keep no connection in use). */
    public static final TypedKey<Boolean> OWNED_BY_BALANCER = new TypedKey<>("ownedByBalancer");

    /** The factories of the stream followers of a call. */
    public static final TypedKey<java.util.List<AbstractValueSupplier>> TRACER_FACTORIES = new TypedKey<>("tracerFactories");

    /** The shared timer that connections schedule on when they are given no scheduler of their own. */
    public static final ResourceFactory<ScheduledExecutorService> DEFAULT = new ScheduledExecutorFactory();

    private ArgumentUtils() {}

    /** Throws IllegalArgumentException unless {@code authority} is a valid URI authority without user info. */
    public static void validate(String authority) {
        java.net.URI uri;
        try {
            uri = new java.net.URI(null, authority, null, null, null);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
        if (uri.getUserInfo() != null) {
            throw new IllegalArgumentException("Userinfo must not be present on authority: " + authority);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, e.toString(), e);
        }
    }

    /** Threads named by {@code nameFormat} (with %d for a counter). */
    public static ThreadFactory namedThreadFactory(final String nameFormat, final boolean daemon) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, String.format(nameFormat, count.getAndIncrement()));
                thread.setDaemon(daemon);
                return thread;
            }
        };
    }

    public static ThreadFactory threadFactory(String nameFormat, boolean daemon) {
        return namedThreadFactory(nameFormat, daemon);
    }

    /** Whether a call with these options keeps its connection in use (balancer calls do not). */
    public static boolean evaluate(BooleanSource callOptions) {
        return !Boolean.TRUE.equals(callOptions.getOption(OWNED_BY_BALANCER));
    }

    public static boolean isSet(BooleanSource callOptions) {
        return evaluate(callOptions);
    }

    public static boolean isPresent(BooleanSource callOptions) {
        return evaluate(callOptions);
    }

    /** The stream followers of a call: one per factory in its options. */
    public static CallTracer[] buildTracers(BooleanSource callOptions, TypedBundle headers, int previousAttempts,
            boolean isTransparentRetry) {
        java.util.List<AbstractValueSupplier> factories = callOptions.getOption(TRACER_FACTORIES);
        int n = factories == null ? 0 : factories.size();
        CallTracer[] tracers = new CallTracer[n];
        for (int i = 0; i < n; i++) {
            LifecycleCallbacks tracer = factories.get(i).getValue(null, HeaderSink.of(headers));
            tracers[i] = tracer instanceof CallTracer ? (CallTracer) tracer : new CallTracer(tracer);
        }
        return tracers;
    }

    public static LifecycleCallbacks[] createCallbacks(CallConfig options, TypedBundle headers, int previousAttempts,
            boolean isTransparentRetry) {
        return buildTracers(options, headers, previousAttempts, isTransparentRetry);
    }

    /** The transport a pick leads to: its connection's, or null when the call has to wait. */
    public static AsyncCallFactory factoryFrom(EmptyResult result, boolean waitForReady) {
        if (result.subchannel != null) {
            Object internal = result.subchannel.getValue();
            return internal instanceof AsyncCallFactory ? (AsyncCallFactory) internal : null;
        }
        return null;
    }
}
