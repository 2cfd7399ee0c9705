/*
 * Builder for the TextMessage2 protobuf-lite message, which has three string fields, each readable
 * as a String or as a ByteString. The First, Second and Third accessors map to the label, summary
 * and detail fields, and getLabel, getSummary and getDetail read those same fields again. Every
 * setter and clearer calls copyOnWrite before changing the held instance and returns this for
 * chaining.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder3 extends GeneratedMessageLite.Builder<TextMessage2, ProtoBuilder3>
        implements TextMessageOrBuilder2 {

    /**
     * The marker argument is ignored; this constructor only delegates to the no-argument one.
     */
    public ProtoBuilder3(ProtoBuilderMarker unused) {
        this();
    }

    public ProtoBuilder3() {
        // Starts from the default instance; copyOnWrite copies it before the first change, so the
        // shared default is not modified.
        super(TextMessage2.defaultInstance());
    }


    @Override
    public String getFirstValue() {
        // Reads the current instance without copying, so it reflects earlier setter calls.
        return instance.getLabel();
    }

    @Override
    public ByteString getFirstValueBytes() {
        return instance.getLabelBytes();
    }

    public ProtoBuilder3 setFirstValue(String value) {
        // copyOnWrite must come first; without it, the setter would change the instance the
        // builder holds, which may be the shared default or a message already built.
        copyOnWrite();
        TextMessage2.accessSetLabel(instance, value);
        return this;
    }

    public ProtoBuilder3 clearFirstValue() {

        // Clearing resets the label to its default and is subject to the same copy-before-change
        // rule.
        copyOnWrite();
        TextMessage2.accessClearLabel(instance);
        return this;
    }

    public ProtoBuilder3 setFirstValueBytes(ByteString value) {
        // Sets the same label field from raw bytes instead of a String.
        copyOnWrite();
        TextMessage2.accessSetLabelBytes(instance, value);
        return this;
    }


    @Override
    public String getSecondValue() {
        return instance.getSummary();
    }

    @Override
    public ByteString getSecondValueBytes() {
        return instance.getSummaryBytes();
    }

    public ProtoBuilder3 setSecondValue(String value) {
        copyOnWrite();
        TextMessage2.accessSetSummary(instance, value);
        return this;
    }

    public ProtoBuilder3 clearSecondValue() {
        copyOnWrite();
        TextMessage2.accessClearSummary(instance);
        return this;
    }

    public ProtoBuilder3 setSecondValueBytes(ByteString value) {
        copyOnWrite();
        TextMessage2.accessSetSummaryBytes(instance, value);
        return this;
    }

    @Override
    public String getThirdValue() {
        return instance.getDetail();
    }

    @Override
    public ByteString getThirdValueBytes() {
        return instance.getDetailBytes();
    }

    public ProtoBuilder3 setThirdValue(String value) {
        copyOnWrite();
        TextMessage2.accessSetDetail(instance, value);
        return this;
    }

    public ProtoBuilder3 clearThirdValue() {
        copyOnWrite();
        TextMessage2.accessClearDetail(instance);
        return this;
    }

    public ProtoBuilder3 setThirdValueBytes(ByteString value) {
        copyOnWrite();
        TextMessage2.accessSetDetailBytes(instance, value);
        return this;
    }

    /**
     * Returns the same field as getFirstValue.
     */
    @Override
    public String getLabel() {
        return instance.getLabel();
    }

    @Override
    public ByteString getLabelBytes() {
        return instance.getLabelBytes();
    }

    /**
     * Returns the same field as getSecondValue.
     */
    @Override
    public String getSummary() {
        return instance.getSummary();
    }

    @Override
    public ByteString getSummaryBytes() {
        return instance.getSummaryBytes();
    }

    /**
     * Returns the same field as getThirdValue.
     */
    @Override
    public String getDetail() {
        return instance.getDetail();
    }

    @Override
    public ByteString getDetailBytes() {
        return instance.getDetailBytes();
    }
}
