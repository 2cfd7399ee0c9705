/*
 * Read-only view of a protobuf lite message or its builder. Most text fields have a String getter
 * and a ByteString getter, and headers come as a string map with lookup, default and presence
 * methods. A creation timestamp has a presence check, and the kind is exposed both as an ExtraInfo
 * value and as a raw int. A second group of getters follows the naming given by
 * DeviceRecordBuilder.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.Map;

public interface ResourceInfoOrBuilder extends
        MessageLiteOrBuilder {
    String getHost();

    boolean hasCreatedAt();

    ByteString getHostBytes();

    long getSize();

    Map<String, String> getHeadersMap();

    String getMethod();

    String getQuery();

    String getHeadersOrThrow(String key);

    boolean containsHeaders(String key);

    boolean isSecure();

    String getScheme();

    ByteString getMethodBytes();

    ByteString getQueryBytes();

    String getOrigin();

    String getId();

    ByteString getIdBytes();

    String getPath();

    String getProtocol();

    /**
     * Use {@link #getHeadersMap()} instead.
     */
    @Deprecated
    Map<String, String> getHeaders();

    Timestamp getCreatedAt();

    String getHeadersOrDefault(String key, String defaultValue);

    ByteString getSchemeBytes();

    /**
     * Both this and getKindValue return the kind; the int form is the field's number as stored.
     */
    ExtraInfo getKind();

    int getKindValue();

    ByteString getPathBytes();

    ByteString getProtocolBytes();

    ByteString getOriginBytes();

    // The same fields under the names DeviceRecordBuilder gives them.

    ByteString getRefBytes();

    int getPort();

    boolean hasHeader(String key);

    Map<String, String> getLegacyHeaders();

    String getHeaderOrDefault(String key, String defaultValue);

    String getHeader(String key);

    ByteString getVersionBytes();

    ByteString getKeyBytes();

    String getContentType();

    ByteString getBodyBytes();

    boolean hasTimeout();

    ByteString getSignature();

    ByteString getPayloadBytes();
}
