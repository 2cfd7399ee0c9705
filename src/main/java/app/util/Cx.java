package app.util;

import java.security.MessageDigest;

/** Adds an option's key bytes and value to a disk-cache digest. */
public interface Cx<T> {
    void writeTo(byte[] keyBytes, T value, MessageDigest messageDigest);
}
