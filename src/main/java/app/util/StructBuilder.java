/*
 * Mutable builder for ExtraInfo messages that carry a key, a name, an optional Struct, and two
 * repeated string lists called values and items. Each mutating method first calls copyOnWrite,
 * then passes the current instance to a static ExtraInfo helper, and returns this so calls can be
 * chained. Read methods query instance directly and don't copy it.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Struct;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link ExtraInfo} messages.
 */
public final class StructBuilder
        extends
        GeneratedMessageLite.Builder<
                ExtraInfo, StructBuilder>
        implements
        StructOrBuilder {
    /**
     * The builder starts from ExtraInfo's default instance, so getters return protobuf defaults
     * until fields are set.
     */
    public StructBuilder() {
        super(ExtraInfo.getDefaultInstance());
    }

    @Override
    public String getKey() {
        return instance.getKey();
    }

    @Override
    public ByteString
    getKeyBytes() {
        return instance.getKeyBytes();
    }

    public StructBuilder
    setKey(
            String value) {
        // copyOnWrite gives the builder its own mutable instance before any change, so the default
        // instance and any message already built are not altered; each setter below depends on
        // this.
        copyOnWrite();
        ExtraInfo.setKey(instance, value);
        return this;
    }

    public StructBuilder
    clearKey() {
        copyOnWrite();
        ExtraInfo.clearKey(instance);
        return this;
    }

    public StructBuilder
    setKeyBytes(
            ByteString value) {
        copyOnWrite();
        ExtraInfo.setKeyBytes(instance, value);
        return this;
    }

    @Override
    public List<String>
    getValuesList() {
        // Callers get a read-only view; to change the list they must go through setValues,
        // addValues, addAllValues or clearValues.
        return
                Collections.unmodifiableList(
                        ((ExtraInfo) instance).getValuesList());
    }

    @Override
    public int
    getValuesCount() {
        return instance.getValuesCount();
    }

    @Override
    public String getValues(int index) {
        return instance.getValues(index);
    }

    @Override
    public ByteString
    getValuesBytes(int index) {
        return instance.getValuesBytes(index);
    }

    public StructBuilder setValues(
            int index, String value) {
        // Replaces the element at an existing position; addValues is the way to append.
        copyOnWrite();
        ExtraInfo.setValues(instance, index, value);
        return this;
    }

    public StructBuilder
    addValues(
            String value) {
        copyOnWrite();
        ExtraInfo.addValues(instance, value);
        return this;
    }

    public StructBuilder addAllValues(
            Iterable<String> values) {
        // Adds the whole iterable under a single copyOnWrite call rather than one call per
        // element.
        copyOnWrite();
        ExtraInfo.addAllValues(instance, values);
        return this;
    }

    public StructBuilder clearValues() {
        copyOnWrite();
        ExtraInfo.clearValues(instance);
        return this;
    }

    public StructBuilder
    addValuesBytes(
            ByteString value) {
        copyOnWrite();
        ExtraInfo.addValuesBytes(instance, value);
        return this;
    }

    @Override
    public String getName() {
        return instance.getName();
    }

    @Override
    public ByteString
    getNameBytes() {
        return instance.getNameBytes();
    }

    public StructBuilder
    setName(
            String value) {
        copyOnWrite();
        ExtraInfo.setName(instance, value);
        return this;
    }

    public StructBuilder
    clearName() {
        copyOnWrite();
        ExtraInfo.clearName(instance);
        return this;
    }

    public StructBuilder
    setNameBytes(
            ByteString value) {
        copyOnWrite();
        ExtraInfo.setNameBytes(instance, value);
        return this;
    }

    @Override
    public boolean hasStruct() {
        // hasStruct separates an unset Struct from one set to an empty value, which getStruct
        // alone cannot tell apart.
        return instance.hasStruct();
    }

    @Override
    public Struct getStruct() {
        return instance.getStruct();
    }

    public StructBuilder setStruct(Struct value) {
        copyOnWrite();
        ExtraInfo.setStruct(instance, value);
        return this;
    }

    public StructBuilder setStructBuilder(
            Struct.Builder builderForValue) {
        // The given builder is built at once, so later changes to it do not reach this message.
        copyOnWrite();
        ExtraInfo.setStruct(instance, builderForValue.build());
        return this;
    }

    public StructBuilder mergeStruct(Struct value) {
        copyOnWrite();
        ExtraInfo.mergeStruct(instance, value);
        return this;
    }

    public StructBuilder clearStruct() {
        copyOnWrite();
        ExtraInfo.clearStruct(instance);
        return this;
    }

    @Override
    public List<String>
    getItemsList() {
        // The same read-only view as getValuesList, taken over the items list instead.
        return
                Collections.unmodifiableList(
                        ((ExtraInfo) instance).getItemsList());
    }

    @Override
    public int getItemsCount() {
        return instance.getItemsCount();
    }

    @Override
    public String getItems(int index) {
        return instance.getItems(index);
    }

    @Override
    public ByteString
    getItemsBytes(int index) {
        return instance.getItemsBytes(index);
    }

    public StructBuilder setItems(
            int index, String value) {
        // Like setValues, this overwrites an existing position in items rather than appending.
        copyOnWrite();
        ExtraInfo.setItems(instance, index, value);
        return this;
    }

    public StructBuilder
    addItems(
            String value) {
        copyOnWrite();
        ExtraInfo.addItems(instance, value);
        return this;
    }

    public StructBuilder addAllItems(
            Iterable<String> values) {
        copyOnWrite();
        ExtraInfo.addAllItems(instance, values);
        return this;
    }

    public StructBuilder clearItems() {
        copyOnWrite();
        ExtraInfo.clearItems(instance);
        return this;
    }

    public StructBuilder
    addItemsBytes(
            ByteString value) {
        copyOnWrite();
        ExtraInfo.addItemsBytes(instance, value);
        return this;
    }
}
