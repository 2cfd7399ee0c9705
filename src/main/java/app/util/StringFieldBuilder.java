/*
 * Protobuf-lite builder for DataMessage. Getters read straight from the message being built. Each
 * setter and clearer first calls copyOnWrite, then applies the change through a static DataMessage
 * helper and returns this for chaining. Building starts from DataMessage's default instance, and
 * the constructor that takes an AccessMarker just delegates to the no-argument constructor.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class StringFieldBuilder extends GeneratedMessageLite.Builder<DataMessage, StringFieldBuilder> implements DataMessageOrBuilder {
    @Override
    public MessageDetails getDetails() {
        return instance.getDetails();
    }

    @Override
    public String getType() {
        return instance.getType();
    }

    @Override
    public ByteString getPayloadBytes() {
        return instance.getPayloadBytes();
    }

    public StringFieldBuilder setName(String value) {
        // copyOnWrite makes the builder work on its own instance, so a message already returned by
        // build, or the shared default, is not changed by this edit.
        copyOnWrite();
        DataMessage.setName(instance, value);
        return this;
    }

    public StringFieldBuilder clearUrl() {
        copyOnWrite();
        DataMessage.clearUrl(instance);
        return this;
    }

    public StringFieldBuilder setUrlBytes(ByteString value) {
        copyOnWrite();
        DataMessage.setUrlBytes(instance, value);
        return this;
    }

    @Override
    public String getValue() {
        return instance.getValue();
    }

    @Override
    public ByteString getKeyBytes() {
        return instance.getKeyBytes();
    }

    public StringFieldBuilder setTitle(String value) {
        copyOnWrite();
        DataMessage.setTitle(instance, value);
        return this;
    }

    public StringFieldBuilder clearTitle() {
        copyOnWrite();
        DataMessage.clearTitle(instance);
        return this;
    }

    public StringFieldBuilder setTitleBytes(ByteString value) {
        copyOnWrite();
        DataMessage.setTitleBytes(instance, value);
        return this;
    }

    @Override
    public String getName() {
        return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }

    public StringFieldBuilder setDescription(String value) {
        copyOnWrite();
        DataMessage.setDescription(instance, value);
        return this;
    }

    public StringFieldBuilder clearDescription() {
        copyOnWrite();
        DataMessage.clearDescription(instance);
        return this;
    }

    public StringFieldBuilder setDescriptionBytes(ByteString value) {
        copyOnWrite();
        DataMessage.setDescriptionBytes(instance, value);
        return this;
    }

    /**
     * The marker is ignored; it only picks out this constructor.
     */
    public StringFieldBuilder(AccessMarker marker) {
        this();
    }

    public StringFieldBuilder() {
        super(DataMessage.getDefaultInstance());
    }

    public StringFieldBuilder clearName() {
        copyOnWrite();
        DataMessage.clearName(instance);
        return this;
    }
}
