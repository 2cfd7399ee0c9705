/*
 * Defines the getters shared by a protocol buffer message and its builder through
 * MessageLiteOrBuilder, so code can read either one in the same way. Byte fields come back as
 * ByteString, text fields as String, numeric fields as long or int, and flags as boolean.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.Duration;
import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface ClientInfoOrBuilder
    extends MessageLiteOrBuilder
{

    public abstract ByteString getNonce();

    public abstract String getAddress();

    /**
     * Duration is the protobuf well-known type, which holds seconds plus nanoseconds.
     */
    public abstract Duration getDelay();

    public abstract ByteString getSignature();

    public abstract boolean isCached();

    public abstract String getPath();

    public abstract int getStatusCode();

    public abstract ByteString getContent();

    public abstract String getRegion();

    public abstract String getLocale();

    public abstract ByteString getDigest();

    public abstract boolean hasLimit();

    public abstract long getCreatedAt();

    public abstract long getLength();

    public abstract ByteString getToken();

    public abstract String getProtocol();

    public abstract String getUserAgent();

    public abstract boolean hasTrailer();

    public abstract ByteString getData();

    public abstract boolean isValid();

    public abstract String getName();

    public abstract ByteString getSalt();

    public abstract long getExpiry();
}
