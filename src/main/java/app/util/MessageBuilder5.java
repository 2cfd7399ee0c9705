/*
 * Builds a protobuf-lite message with two string fields, name and path, each settable as a String
 * or as ByteString bytes. Getters read the builder's current instance directly, while each setter
 * and clear method first calls copyOnWrite so that a message already built from this builder keeps
 * its values. Each of them then delegates to one of Message2's static mutators and returns this
 * for chaining.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder5 extends GeneratedMessageLite.Builder<Message2, MessageBuilder5> implements MessageOrBuilder2 {
    @Override // app.util.MessageOrBuilder2
    public String getName() {
        return this.instance.getName();
    }

    @Override // app.util.MessageOrBuilder2
    public ByteString getNameBytes() {
        return this.instance.getNameBytes();
    }

    public MessageBuilder5 setName(String value) {
        // Must come before the mutation; otherwise the change could land in an instance that has
        // already been handed out.
        copyOnWrite();
        Message2.setName(this.instance, value);
        return this;
    }

    public MessageBuilder5 clearName() {
        copyOnWrite();
        Message2.clearName(this.instance);
        return this;
    }

    public MessageBuilder5 setNameBytes(ByteString value) {
        copyOnWrite();
        Message2.setNameBytes(this.instance, value);
        return this;
    }

    @Override // app.util.MessageOrBuilder2
    public String getPath() {
        return this.instance.getPath();
    }

    @Override // app.util.MessageOrBuilder2
    public ByteString getPathBytes() {
        return this.instance.getPathBytes();
    }

    public MessageBuilder5 setPath(String value) {
        copyOnWrite();
        Message2.setPath(this.instance, value);
        return this;
    }

    public MessageBuilder5 clearPath() {
        copyOnWrite();
        Message2.clearPath(this.instance);
        return this;
    }

    public MessageBuilder5 setPathBytes(ByteString value) {
        copyOnWrite();
        Message2.setPathBytes(this.instance, value);
        return this;
    }

    /**
     * The tag is ignored; this constructor only forwards to the no-argument one.
     */
    public MessageBuilder5(BuilderAccessTag tag) {
        this();
    }

    public MessageBuilder5() {
        // Starts from Message2's default instance; copyOnWrite gives the builder its own copy
        // before the first change, so the shared default is never modified.
        super(Message2.getDefaultInstance());
    }
}
