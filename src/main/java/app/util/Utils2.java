/*
 * Independent static helpers for stream and socket code: range checks, null-tolerant equality,
 * closing that drops checked failures, draining a source under a temporary deadline, digest-to-hex
 * conversion, defensive immutable copies, array intersection and ASCII sanitizing. Some build on
 * others: awaitQuietly wraps awaitTimeout, intersectArray builds on intersect, and
 * closeSocketQuietly consults isIgnorableAssertion.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class Utils2 {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final String[] EMPTY_STRINGS = new String[0];

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // OR-ing offset and count is negative if either one is. Comparing arrayLength - offset
        // with count avoids overflowing offset + count. For example, length 10, offset 4 and count
        // 7 gives 6 < 7, so it throws.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    public static boolean equalsNullable(Object a, Object b) {
        // Two nulls count as equal. A null a with a non-null b gives false without calling equals.
        return (a == b) || (a != null && a.equals(b));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                // Runtime exceptions pass through; only checked exceptions are swallowed, and
                // Errors are never caught.
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeSocketQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (AssertionError e) {
                // An AssertionError is swallowed only when isIgnorableAssertion accepts it; any
                // other one propagates.
                if (!isIgnorableAssertion(e)) throw e;
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeServerSocketQuietly(ServerSocket serverSocket) {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Both are closed even if the first close fails, and the first failure wins. An IOException,
     * RuntimeException or Error is rethrown as is, and any other Throwable is wrapped in an
     * AssertionError.
     */
    public static void closeAll(Closeable a, Closeable b) throws IOException {
        Throwable thrown = null;
        try {
            a.close();
        } catch (Throwable e) {
            thrown = e;
        }
        try {
            b.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }
        if (thrown == null) return;
        if (thrown instanceof IOException) throw (IOException) thrown;
        if (thrown instanceof RuntimeException) throw (RuntimeException) thrown;
        if (thrown instanceof Error) throw (Error) thrown;
        throw new AssertionError(thrown);
    }

    public static boolean awaitQuietly(InnerStream duration, int timeout, TimeUnit unit) {
        try {
            // Any IOException, not just a timeout, turns into false.
            return awaitTimeout(duration, timeout, unit);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean awaitTimeout(InnerStream u, int timeout, TimeUnit unit) throws IOException {
        long now = System.nanoTime();
        // Long.MAX_VALUE marks that no deadline was set before, and the finally block relies on
        // that marker.
        long originalDuration = u.timeout().hasDeadline()
                ? u.timeout().deadlineNanoTime() - now
                : Long.MAX_VALUE;
        // The tighter of the existing deadline and the given timeout applies. For example, a
        // deadline 5 s away with a 100 ms timeout gives now + 100 ms.
        u.timeout().setDeadlineNanoTime(now + Math.min(
                originalDuration, unit.toNanos(timeout)));

        try {
            Buffer3 buf = new Buffer3();
            while (u.read(buf, 2048) != -1) buf.clear();
            return true;
        } catch (InterruptedIOException e) {
            // A timeout during the drain makes the result false.
            return false;
        } finally {
            // Restores the earlier deadline, now + 5 s in the example, or clears it, whether the
            // drain ended normally or by exception.
            if (originalDuration == Long.MAX_VALUE) {
                u.timeout().clearDeadline();
            } else {
                u.timeout().setDeadlineNanoTime(now + originalDuration);
            }
        }
    }

    public static String hashHex(String data) {
        final String algorithm = StringDecoder.decodeWithKey("", (short) (SeedEpsilon.value() ^ 0x67c5));
        try {
            // The algorithm and charset names come from decode helpers. If either is unavailable,
            // the checked exception becomes an AssertionError.
            MessageDigest md = MessageDigest.getInstance(algorithm);
            final String charsetName = PropertyContext.decodeKeyed("", (short) (SeedBeta.value() ^ 0x1a5f),
                    (short) (SeedBeta.value() ^ 0x46be));
            // The string's bytes in that charset are digested and the result is returned as hex.
            return ByteString2.of(md.digest(
                    data.getBytes(charsetName)))
                    .hex();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static String hashToHex(String data) {
        // Same steps as hashHex, but the algorithm and charset names come from different decode
        // helpers.
        final String algorithm = ApkPathResolver.decode("", (short) (SeedDelta.value() ^ 0xffffb1ec),
                (short) (SeedDelta.value() ^ 0xffff9798));
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            final String charsetName = LegacyUtils.decode("", (short) (SeedDelta.value() ^ 0xffffdfc4),
                    (short) (SeedDelta.value() ^ 0xffff8ae2));
            return ByteString2.of(md.digest(
                    data.getBytes(charsetName)))
                    .hex();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static ByteString2 hash(ByteString2 s) {
        final String algorithm = CryptoUtils.decode("", (short) (SeedZeta.value() ^ 0xfffff75c),
                (short) (SeedZeta.value() ^ 0xffff9e08));
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            // Digests the bytes directly, with no charset step, and returns the digest as bytes
            // rather than hex.
            return ByteString2.of(messageDigest.digest(s.toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    public static <T> List<T> immutableList(List<T> list) {
        // Copying first means later changes to the given list do not show through.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <T> List<T> immutableListOf(T[] elements) {
        // The array is cloned, so later writes to it do not reach the list.
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static <K, V> Map<K, V> immutableMap(Map<K, V> map) {
        // LinkedHashMap keeps the source map's iteration order in the copy.
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public static ThreadFactory threadFactory(final String name, final boolean daemon) {
        return new NamedThreadFactory2(name, daemon);
    }

    public static <T> T[] intersectArray(Class<T> klass, T[] left, T[] right) {
        List<T> result = intersect(left, right);
        // Sizes the array exactly by result.size(), with klass as its component type.
        return result.toArray((T[]) Array.newInstance(klass, result.size()));
    }

    public static <T> List<T> intersect(T[] left, T[] right) {
        List<T> result = new ArrayList<>();
        for (T l : left) {
            for (T r : right) {
                // Keeps left's order and each duplicate in left. For example, left [a, b, a] and
                // right [a] give [a, a]. Each match stops the inner scan.
                if (l.equals(r)) {
                    result.add(r);
                    break;
                }
            }
        }
        return result;
    }

    public static String toSafeAscii(String str) {
        for (int i = 0, length = str.length(); i < length; ) {
            int c = str.codePointAt(i);
            // Code points 0x20 through 0x7e pass through unchanged. If the whole string passes,
            // the same instance is returned.
            if (c > 0x1f && c < 0x7f) {
                i += Character.charCount(c);
            } else {
                Buffer3 unicode = new Buffer3();
                // Copies the prefix already checked, then replaces each remaining code point
                // outside that range with a single '?'. For example, "a\tb" becomes "a?b".
                unicode.writeUtf8(str, 0, i);
                for ( ; i < length; i += Character.charCount(c)) {
                    c = str.codePointAt(i);
                    unicode.writeUtf8CodePoint(c > 0x1f && c < 0x7f ? c : '?');
                }
                return unicode.readUtf8();
            }
        }
        return str;
    }

    public static boolean isIgnorableAssertion(AssertionError e) {
        // Requires both a cause and a message, and the message must contain the decoded text.
        return e.getCause() != null && e.getMessage() != null
                && e.getMessage().contains(ApkPathResolver.decodeWithKey("", (short) (SeedDelta.value() ^ 0xffffbc88)));
    }
}
