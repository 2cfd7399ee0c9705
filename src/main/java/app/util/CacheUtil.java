/*
 * Static helpers shared by the HTTP client, holding no state beyond immutable constants. They
 * close resources while dropping only checked exceptions, drain a source under a temporary
 * deadline that is put back afterwards, make defensive unmodifiable lists, format and canonicalize
 * hosts, and pick a charset from a leading byte order mark. They also load the platform's default
 * X.509 trust manager and turn a timeout into whole milliseconds after range checks.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.IDN;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Helpers of the HTTP client: quiet closes, immutable lists, host rules, charsets, thread factories. */
public final class CacheUtil {

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final Metadata3 EMPTY = new Metadata3(new String[0]);
    public static final Metadata3 EMPTY_HEADERS = EMPTY;
    public static final ContentBody EMPTY_RESPONSE = ContentBody.create(null, EMPTY_BYTE_ARRAY);
    /**
     * The GMT zone has a zero offset and no daylight saving, so it serves as UTC.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
    private static final Pattern VERIFY_AS_IP_ADDRESS =
            Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
    private static final ByteString2 UTF_8_BOM = ByteString2.decodeHex("efbbbf");
    private static final ByteString2 UTF_16_BE_BOM = ByteString2.decodeHex("feff");
    private static final ByteString2 UTF_16_LE_BOM = ByteString2.decodeHex("fffe");

    private CacheUtil() {
    }

    /**
     * Runtime exceptions from close() still propagate; only checked ones are dropped, and a null
     * argument is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (AssertionError e) {
                // Only the getsockname AssertionError recognized below is swallowed; any other
                // AssertionError is rethrown.
                if (!isAndroidGetsocknameError(e)) throw e;
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeQuietly(ServerSocket serverSocket) {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /** True if {@code e} is the error some Android versions throw for a closed socket's getsockname. */
    public static boolean isAndroidGetsocknameError(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }

    /** Reads until {@code source} is exhausted or the time runs out; true if it was exhausted. */
    public static boolean skipAll(InnerStream source, int duration, TimeUnit timeUnit) throws IOException {
        long now = System.nanoTime();
        // The time left on the source's existing deadline, or Long.MAX_VALUE when it has none; the
        // finally block uses this to restore the deadline.
        long originalDuration = source.timeout().hasDeadline()
                ? source.timeout().deadlineNanoTime() - now : Long.MAX_VALUE;
        // The deadline becomes the sooner of the existing one and the given duration: with 5 s
        // left and a duration of 1 s it is now + 1 s, and the finally block puts back now + 5 s,
        // the original absolute deadline.
        source.timeout().deadlineNanoTime(now + Math.min(originalDuration, timeUnit.toNanos(duration)));
        try {
            Buffer3 skipBuffer = new Buffer3();
            while (source.read(skipBuffer, BufferSegment.SIZE) != -1) {
                skipBuffer.clear();
            }
            return true;
        } catch (InterruptedIOException e) {
            // An InterruptedIOException reports false rather than failing; other IOExceptions
            // propagate to the caller.
            return false;
        } finally {
            // Without an original deadline the temporary one is cleared rather than left in place.
            if (originalDuration == Long.MAX_VALUE) {
                source.timeout().clearDeadline();
            } else {
                source.timeout().deadlineNanoTime(now + originalDuration);
            }
        }
    }

    /** Quietly reads the rest of {@code source} within the time given; false if it wasn't exhausted. */
    public static boolean discard(InnerStream source, int timeout, TimeUnit timeUnit) {
        try {
            // Any IOException from skipAll, not only an interruption, becomes false.
            return skipAll(source, timeout, timeUnit);
        } catch (IOException e) {
            return false;
        }
    }

    public static <T> List<T> immutableList(List<T> list) {
        // Copies first, so later changes to the caller's list don't show through the wrapper.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    @SafeVarargs
    public static <T> List<T> immutableListOf(T... elements) {
        // The varargs array is cloned, so a caller who passes an array and then changes it doesn't
        // change the list.
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static ThreadFactory threadFactory(final String name, final boolean daemon) {
        return runnable -> {
            Thread result = new Thread(runnable, name);
            result.setDaemon(daemon);
            return result;
        };
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static void addSuppressed(Throwable e, Throwable suppressed) {
        e.addSuppressed(suppressed);
    }

    /** True if both URLs reach the same host and port over the same scheme, so they may share a connection. */
    public static boolean sameConnection(HttpUrl a, HttpUrl b) {
        // Paths, queries and user info play no part; "http" and "https" to the same host and port
        // differ.
        return a.host().equals(b.host()) && a.port() == b.port() && a.scheme().equals(b.scheme());
    }

    /** The Host header value of {@code url}: host, and port when it isn't the scheme's default. */
    public static String formatUrl(HttpUrl url, boolean includeDefaultPort) {
        // A host containing ':' is an IPv6 literal and gets brackets: host "::1" on port 8080
        // gives "[::1]:8080", while "example.com" on its scheme's default port with
        // includeDefaultPort false gives just "example.com".
        String host = url.host().contains(":") ? "[" + url.host() + "]" : url.host();
        return includeDefaultPort || url.port() != HttpUrl.defaultPort(url.scheme()) ? host + ":" + url.port() : host;
    }

    public static boolean isIpAddress(String host) {
        return VERIFY_AS_IP_ADDRESS.matcher(host).matches();
    }

    /** The host in canonical form (lowercase ASCII, IDN to punycode), or null if it isn't a valid host. */
    public static String canonicalizeHost(String host) {
        // A colon can only come from an IPv6 literal, brackets optional; InetAddress parses it and
        // its text form is returned, while an unparsable literal makes getByName throw and gives
        // null.
        if (host.contains(":")) {
            String address = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
            try {
                return InetAddress.getByName(address).getHostAddress();
            } catch (IOException e) {
                return null;
            }
        }
        try {
            // IDN.toASCII turns non-ASCII labels into punycode and throws IllegalArgumentException
            // on an invalid name; "Example.COM" becomes "example.com".
            String result = IDN.toASCII(host).toLowerCase(Locale.US);
            if (result.isEmpty()) return null;
            for (int i = 0; i < result.length(); i++) {
                char c = result.charAt(i);
                // Rejects control characters, anything from DEL upward, and the listed delimiters,
                // so "a b.com" or "a/b" yields null.
                if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) return null;
            }
            return result;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The charset that {@code source} starts with a byte order mark of (consuming it), else {@code charset}. */
    public static Charset detectCharset(Buffer2 source, Charset charset) throws IOException {
        // The UTF-8 mark is tried before the two UTF-16 ones; when none matches, nothing is
        // consumed and the caller's charset comes back unchanged.
        if (source.rangeEquals(0, UTF_8_BOM)) {
            source.skip(UTF_8_BOM.size());
            return StandardCharsets.UTF_8;
        }
        if (source.rangeEquals(0, UTF_16_BE_BOM)) {
            source.skip(UTF_16_BE_BOM.size());
            return StandardCharsets.UTF_16BE;
        }
        if (source.rangeEquals(0, UTF_16_LE_BOM)) {
            source.skip(UTF_16_LE_BOM.size());
            return StandardCharsets.UTF_16LE;
        }
        return charset;
    }

    /** The platform's default trust manager (the system's CA certificates). */
    public static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            // A missing algorithm or store is raised as an unchecked AssertionError, so callers
            // declare nothing.
            throw new AssertionError("No System TLS", e);
        }
    }

    /** Checks a timeout or interval and converts it to whole milliseconds. */
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        // The sign is checked before the unit, so a negative duration with a null unit reports the
        // negative value.
        if (duration < 0) throw new IllegalArgumentException(name + " < 0");
        if (unit == null) throw new NullPointerException("unit == null");
        long millis = unit.toMillis(duration);
        // Example: 24 days is 2,073,600,000 ms and fits; 25 days is 2,160,000,000 ms, above
        // Integer.MAX_VALUE (2,147,483,647), and fails.
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        // A positive duration that truncates to 0 ms, such as 500 microseconds, is refused, while
        // exactly 0 is allowed.
        if (millis == 0 && duration > 0) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }
}
