package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public  final class SessionBuilder extends
        GeneratedMessageLite.Builder<SessionMessage, SessionBuilder>
        implements SessionOrBuilder {
    public SessionBuilder(AccessMarker marker) {
        this();
    }

    public SessionBuilder() {
        super(SessionMessage.getDefaultInstance());
    }

    @Override
    public String getUrl() {
        return instance.getUrl();
    }

    @Override
    public ByteString getUrlBytes() {
        return instance.getUrlBytes();
    }

    /**
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public SessionBuilder setUrl(
            String value) {
        copyOnWrite();
        SessionMessage.setUrl(instance, value);
        return this;
    }

    /**
     * @return This builder for chaining.
     */
    public SessionBuilder clearUrl() {
        copyOnWrite();
        SessionMessage.clearUrl(instance);
        return this;
    }

    /**
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public SessionBuilder setUrlBytes(ByteString value) {
        copyOnWrite();
        SessionMessage.setUrlBytes(instance, value);
        return this;
    }

    @Override
    public String getToken() {
        return instance.getToken();
    }

    @Override
    public ByteString getTokenBytes() {
        return instance.getTokenBytes();
    }

    /**
     * @param value The token to set.
     * @return This builder for chaining.
     */
    public SessionBuilder setToken(
            String value) {
        copyOnWrite();
        SessionMessage.setToken(instance, value);
        return this;
    }

    /**
     * @return This builder for chaining.
     */
    public SessionBuilder clearToken() {
        copyOnWrite();
        SessionMessage.clearToken(instance);
        return this;
    }

    /**
     * @param value The bytes for token to set.
     * @return This builder for chaining.
     */
    public SessionBuilder setTokenBytes(ByteString value) {
        copyOnWrite();
        SessionMessage.setTokenBytes(instance, value);
        return this;
    }
}
