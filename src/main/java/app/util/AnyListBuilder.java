/*
 * Mutable protobuf-lite builder for the list message, which holds a string field, a bytes field
 * and a repeated field of Any entries. Reads go straight to the builder's current instance. Every
 * setter, adder, clearer and remover first calls copyOnWrite so the builder works on its own copy,
 * then passes the change to a static helper on the message and returns this for chaining. New
 * builders start from the message's default instance.
 */
package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class AnyListBuilder extends GeneratedMessageLite.Builder<AnyListMessage, AnyListBuilder>
        implements AnyListMessageOrBuilder {

    @Override
    public String getStringValue() {
        return instance.getStringValue();
    }

    @Override
    public ByteString getStringValueBytes() {
        return instance.getStringValueBytes();
    }

    public AnyListBuilder setTypeUrl(
            String value) {
        // copyOnWrite must come before every mutation; without it a change could reach a message
        // already returned by build().
        copyOnWrite();
        AnyListMessage.setStringValue(instance, value);
        return this;
    }

    public AnyListBuilder clearTypeUrl() {
        copyOnWrite();
        AnyListMessage.clearStringValue(instance);
        return this;
    }

    public AnyListBuilder setTypeUrlBytes(
            ByteString value) {
        copyOnWrite();
        AnyListMessage.setStringValueBytes(instance, value);
        return this;
    }

    @Override
    public ByteString getBytesValue() {
        return instance.getBytesValue();
    }

    public AnyListBuilder setValue(ByteString value) {
        copyOnWrite();
        AnyListMessage.setBytesValue(instance, value);
        return this;
    }

    public AnyListBuilder clearValue() {
        copyOnWrite();
        AnyListMessage.clearBytesValue(instance);
        return this;
    }

    @Override
    public List<Any> getListValueList() {
        // Wrapped read-only so callers cannot change the repeated field without going through
        // copyOnWrite.
        return Collections.unmodifiableList(
                ((AnyListMessage) instance).getListValueList());
    }

    @Override
    public int getListValueCount() {
        return instance.getListValueCount();
    }

    @Override
    public Any getListValue(int index) {
        return instance.getListValue(index);
    }

    public AnyListBuilder setValues(
            int index,
            Any value) {
        copyOnWrite();
        AnyListMessage.setListItem(instance, index, value);
        return this;
    }

    public AnyListBuilder setValues(
            int index,
            Any.Builder builder) {
        copyOnWrite();
        // The given builder is built at this point, so later changes to that builder do not reach
        // the stored entry.
        AnyListMessage.setListItem(instance, index, builder.build());
        return this;
    }

    public AnyListBuilder addValues(Any value) {
        copyOnWrite();
        AnyListMessage.addListItem(instance, value);
        return this;
    }

    public AnyListBuilder addValuesAt(
            int index,
            Any value) {
        copyOnWrite();
        AnyListMessage.addListItemAt(instance, index, value);
        return this;
    }

    public AnyListBuilder addValuesBuilder(
            Any.Builder builder) {
        copyOnWrite();
        AnyListMessage.addListItem(instance, builder.build());
        return this;
    }

    public AnyListBuilder addValuesBuilderAt(
            int index,
            Any.Builder builder) {
        copyOnWrite();
        AnyListMessage.addListItemAt(instance, index, builder.build());
        return this;
    }

    public AnyListBuilder addAllValues(
            Iterable<? extends Any> values) {
        copyOnWrite();
        // The whole iterable is handed to the message in one call, after a single copyOnWrite.
        AnyListMessage.addAllListItems(instance, values);
        return this;
    }

    public AnyListBuilder clearValues() {
        copyOnWrite();
        AnyListMessage.clearListValue(instance);
        return this;
    }

    public AnyListBuilder removeValues(int index) {
        copyOnWrite();
        AnyListMessage.removeListItem(instance, index);
        return this;
    }

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor.
     */
    public AnyListBuilder(ConstructorMarker marker) {
        this();
    }

    public AnyListBuilder() {
        super(AnyListMessage.getDefaultInstance());
    }

}
