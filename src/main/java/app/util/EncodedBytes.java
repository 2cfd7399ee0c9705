package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/** Immutable bytes: text as UTF-8, their SHA-1 digest, their Base64 text. */
public final class EncodedBytes {
    public final byte[] data;

    public EncodedBytes(byte[] data) {
        this.data = data;
    }

    public static EncodedBytes copyFromUtf8(String text) {
        return new EncodedBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The SHA-1 digest of these bytes. */
    public EncodedBytes normalize() {
        try {
            return new EncodedBytes(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** These bytes as Base64 text. */
    public String toText() {
        return Base64.getEncoder().encodeToString(data);
    }
}
