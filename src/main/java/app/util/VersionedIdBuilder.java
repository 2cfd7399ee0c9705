/*
 * Protocol buffers lite builder for VersionInfo2 with string id and version fields. Getters read
 * from the builder's current instance. Each setter and clear method first calls copyOnWrite so the
 * instance is copied before it changes, then forwards to a VersionInfo2 static helper and returns
 * this for chaining. A new builder starts from VersionInfo2's default instance.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class VersionedIdBuilder extends GeneratedMessageLite.Builder<VersionInfo2, VersionedIdBuilder> implements VersionInfoOrBuilder {
    /**
     * The tag is ignored; this only runs the no-argument constructor.
     */
    public VersionedIdBuilder(BuilderTag tag) {
        this();
    }

    @Override
    public String getId() {
        return this.instance.getId();
    }

    @Override
    public ByteString getIdBytes() {
        return this.instance.getIdBytes();
    }

    public VersionedIdBuilder setId(String str) {
        // copyOnWrite must run first; calling the helper without it would change an instance that
        // an already built message may share.
        copyOnWrite();
        VersionInfo2.setIdOf(this.instance, str);
        return this;
    }

    public VersionedIdBuilder clearId() {
        copyOnWrite();
        VersionInfo2.clearIdOf(this.instance);
        return this;
    }

    public VersionedIdBuilder setIdBytes(ByteString byteString) {
        copyOnWrite();
        VersionInfo2.setIdBytesOf(this.instance, byteString);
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

    public VersionedIdBuilder setVersion(String str) {
        copyOnWrite();
        VersionInfo2.setVersionOf(this.instance, str);
        return this;
    }

    public VersionedIdBuilder clearVersion() {
        copyOnWrite();
        VersionInfo2.clearVersionOf(this.instance);
        return this;
    }

    public VersionedIdBuilder setVersionBytes(ByteString byteString) {
        copyOnWrite();
        VersionInfo2.setVersionBytesOf(this.instance, byteString);
        return this;
    }

    public VersionedIdBuilder() {
        super(VersionInfo2.defaultInstance());
    }
}
