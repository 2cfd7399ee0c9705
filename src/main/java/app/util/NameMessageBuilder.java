/*
 * A protobuf-lite builder for NameMessage. Getters read the current instance directly. Each setter
 * or clear calls copyOnWrite first so the instance is copied before it changes, which keeps
 * previously built messages unchanged.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class NameMessageBuilder extends GeneratedMessageLite.Builder<NameMessage, NameMessageBuilder> implements NameMessageOrBuilder {
    /**
     * The BuilderAccess argument is ignored. The result is the same as the no-argument
     * constructor.
     */
    public NameMessageBuilder(BuilderAccess access) {
        this();
    }

    public NameMessageBuilder() {
        super(NameMessage.getDefaultInstance());
    }

    @Override
    public String getName() {
        return this.instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return this.instance.getNameBytes();
    }

    public NameMessageBuilder setName(String str) {
        copyOnWrite();
        NameMessage.setName(this.instance, str);
        return this;
    }

    public NameMessageBuilder clearName() {
        copyOnWrite();
        NameMessage.clearName(this.instance);
        return this;
    }

    public NameMessageBuilder setNameBytes(ByteString value) {
        copyOnWrite();
        NameMessage.setNameBytes(this.instance, value);
        return this;
    }
}
