/*
 * Protobuf-lite builder for ProtocolVersionInfo messages, which hold four string fields: primary
 * text, secondary text, protocol and version. Getters read straight from the builder's current
 * instance. Each setter or clearer first calls copyOnWrite and then delegates to a static mutator
 * on ProtocolVersionInfo, returning this so calls can be chained. Every field can be set either as
 * a String or as a ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolVersionBuilder extends GeneratedMessageLite.Builder<ProtocolVersionInfo, ProtocolVersionBuilder> implements ProtocolVersionInfoOrBuilder {
    public ProtocolVersionBuilder(RegistryHint registryHint) {
        // The registry hint is not used; this constructor only runs the default constructor.
        this();
    }

    public ProtocolVersionBuilder() {
        // Starts from the default instance, so every field keeps its default value until it is
        // set.
        super(ProtocolVersionInfo.getDefaultInstance());
    }

    @Override
    public String getPrimaryText() {
        return this.instance.getPrimaryText();
    }

    @Override
    public ByteString getPrimaryTextBytes() {
        return this.instance.getPrimaryTextBytes();
    }

    public ProtocolVersionBuilder setPrimaryText(String value) {
        // copyOnWrite must run before the mutator; without it, a message already returned by build
        // could change through this builder.
        copyOnWrite();
        ProtocolVersionInfo.setPrimaryText(this.instance, value);
        return this;
    }

    public ProtocolVersionBuilder clearPrimaryText() {
        copyOnWrite();
        ProtocolVersionInfo.clearPrimaryText(this.instance);
        // Clearing puts the field back to its default value, not to null.
        return this;
    }

    public ProtocolVersionBuilder setPrimaryTextBytes(ByteString value) {
        copyOnWrite();
        // Sets the same field as setPrimaryText, but from raw bytes instead of a String.
        ProtocolVersionInfo.setPrimaryTextBytes(this.instance, value);
        return this;
    }

    @Override
    public String getSecondaryText() {
        return this.instance.getSecondaryText();
    }

    @Override
    public ByteString getSecondaryTextBytes() {
        return this.instance.getSecondaryTextBytes();
    }

    public ProtocolVersionBuilder setSecondaryText(String value) {
        copyOnWrite();
        ProtocolVersionInfo.setSecondaryText(this.instance, value);
        return this;
    }

    public ProtocolVersionBuilder clearSecondaryText() {
        copyOnWrite();
        ProtocolVersionInfo.clearSecondaryText(this.instance);
        return this;
    }

    public ProtocolVersionBuilder setSecondaryTextBytes(ByteString value) {
        copyOnWrite();
        ProtocolVersionInfo.setSecondaryTextBytes(this.instance, value);
        return this;
    }

    @Override
    public String getProtocol() {
        return this.instance.getProtocol();
    }

    @Override
    public ByteString getProtocolBytes() {
        return this.instance.getProtocolBytes();
    }

    public ProtocolVersionBuilder setProtocol(String value) {
        copyOnWrite();
        ProtocolVersionInfo.setProtocol(this.instance, value);
        return this;
    }

    public ProtocolVersionBuilder clearProtocol() {
        copyOnWrite();
        ProtocolVersionInfo.clearProtocol(this.instance);
        return this;
    }

    public ProtocolVersionBuilder setProtocolBytes(ByteString value) {
        copyOnWrite();
        ProtocolVersionInfo.setProtocolBytes(this.instance, value);
        return this;
    }

    @Override
    public String getVersion() {
        return this.instance.getVersion();
    }

    @Override
    public ByteString getVersionBytes() {
        return this.instance.getVersionBytes();
    }

    public ProtocolVersionBuilder setVersion(String value) {
        copyOnWrite();
        ProtocolVersionInfo.setVersion(this.instance, value);
        return this;
    }

    public ProtocolVersionBuilder clearVersion() {
        copyOnWrite();
        ProtocolVersionInfo.clearVersion(this.instance);
        return this;
    }

    public ProtocolVersionBuilder setVersionBytes(ByteString value) {
        copyOnWrite();
        ProtocolVersionInfo.setVersionBytes(this.instance, value);
        return this;
    }
}
