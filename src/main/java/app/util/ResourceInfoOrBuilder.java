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

    ExtraInfo getKind();

    int getKindValue();

    ByteString getPathBytes();

    ByteString getProtocolBytes();

    ByteString getOriginBytes();
}
