/*
 * A protobuf-lite builder for the DeviceName message and its single name field. Getters read the
 * builder's current instance. Each mutator calls copyOnWrite first, so a message already built
 * from this builder is left unchanged.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class DeviceNameBuilder extends GeneratedMessageLite.Builder<DeviceName, DeviceNameBuilder> implements NamedMessageOrBuilder {
    /**
     * The tag is ignored; it only gives this constructor a distinct signature before it defers to
     * the no-argument one.
     */
    public DeviceNameBuilder(BuilderAccessTag tag) {
        this();
    }

    public DeviceNameBuilder() {
        super(DeviceName.getDefaultInstance());
    }

    @Override
    public String getName() {
        return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }

    public DeviceNameBuilder setName(String str) {
        copyOnWrite();
        DeviceName.setName(instance, str);
        return this;
    }

    public DeviceNameBuilder clearName() {
        copyOnWrite();
        DeviceName.clearName(instance);
        return this;
    }

    public DeviceNameBuilder setNameBytes(ByteString byteString) {
        copyOnWrite();
        DeviceName.setNameBytes(instance, byteString);
        return this;
    }
}
