package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class CharsetName {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    /** Closes both, then throws the first failure (the HTTP client's util under this name). */
    public static void closeAll(java.io.Closeable a, java.io.Closeable b) throws java.io.IOException {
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
        if (thrown instanceof java.io.IOException) throw (java.io.IOException) thrown;
        if (thrown instanceof RuntimeException) throw (RuntimeException) thrown;
        if (thrown instanceof Error) throw (Error) thrown;
        if (thrown != null) throw new AssertionError(thrown);
    }

    /** An unmodifiable copy of the map, in its order (the certificate pinner's pins). */
    public static <K, V> java.util.Map<K, V> unmodifiableCopy(java.util.Map<K, V> map) {
        return java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>(map));
    }

    /** The SHA-256 hash of the bytes (a certificate's public-key pin). */
    public static ByteString2 intern(ByteString2 bytes) {
        return bytes.sha256();
    }

    public static final java.nio.charset.Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;

    /** True if {@code e} is the error some Android versions throw for a closed socket's getsockname. */
    public static boolean isSocketError(AssertionError e) {
        return CacheUtil.isAndroidGetsocknameError(e);
    }

    /** True when both are null or {@code a} equals {@code b}. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
