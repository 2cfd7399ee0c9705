/*
 * Protobuf-lite builder for StatusMessage. Getters read straight from the builder's current
 * instance. Each setter or clearer first calls copyOnWrite, so a message already built from this
 * builder is not changed. It then delegates to StatusMessage's static mutator and returns the
 * builder for chaining.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder2 extends GeneratedMessageLite.Builder<StatusMessage, MessageBuilder2> implements StatusOrBuilder {
    /**
     * The DocumentSource2 argument is ignored; this constructor behaves like the no-argument one.
     */
    public MessageBuilder2(DocumentSource2 gr) {
        this();
    }

    public MessageBuilder2() {
        // Starts from the default StatusMessage instance, so fields not yet set read as their
        // protobuf defaults.
        super(StatusMessage.defaultInstance());
    }

    @Override
    public int getErrorCount() {
        return this.instance.getErrorCount();
    }

    public MessageBuilder2 setCode(int i) {
        // Setting a value without copyOnWrite first could mutate a message that an earlier build
        // already returned.
        copyOnWrite();
        StatusMessage.setCode(this.instance, i);
        return this;
    }

    public MessageBuilder2 clearCode() {
        copyOnWrite();
        StatusMessage.clearCode(this.instance);
        return this;
    }

    @Override
    public String getDetails() {
        return this.instance.getDetails();
    }

    @Override
    public ByteString getDetailsBytes() {
        return this.instance.getDetailsBytes();
    }

    public MessageBuilder2 setMessage(String str) {
        copyOnWrite();
        StatusMessage.setMessage(this.instance, str);
        return this;
    }

    public MessageBuilder2 clearMessage() {
        copyOnWrite();
        StatusMessage.clearMessage(this.instance);
        return this;
    }

    /**
     * Takes the field's raw ByteString form instead of a String.
     */
    public MessageBuilder2 setMessageBytes(ByteString byteString) {
        copyOnWrite();
        StatusMessage.setMessageBytes(this.instance, byteString);
        return this;
    }

    @Override
    public String getMessage() {
        return this.instance.getMessage();
    }

    @Override
    public ByteString getMessageBytes() {
        return this.instance.getMessageBytes();
    }

    public MessageBuilder2 setTag(String str) {
        copyOnWrite();
        StatusMessage.setTag(this.instance, str);
        return this;
    }

    public MessageBuilder2 clearTag() {
        copyOnWrite();
        StatusMessage.clearTag(this.instance);
        return this;
    }

    public MessageBuilder2 setTagBytes(ByteString byteString) {
        copyOnWrite();
        StatusMessage.setTagBytes(this.instance, byteString);
        return this;
    }

    @Override
    public int getStatusCode() {
        return this.instance.getStatusCode();
    }

    public MessageBuilder2 setLevel(int i) {
        copyOnWrite();
        StatusMessage.setLevel(this.instance, i);
        return this;
    }

    public MessageBuilder2 clearLevel() {
        copyOnWrite();
        StatusMessage.clearLevel(this.instance);
        return this;
    }
}
