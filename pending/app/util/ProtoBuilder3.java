package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder3 extends GeneratedMessageLite.Builder<TextMessage, ProtoBuilder3>
        implements TextMessageOrBuilder2 {

    public ProtoBuilder3(ProtoBuilderMarker unused) {
        this();
    }

    public ProtoBuilder3() {
        super(TextMessage.defaultInstance());
    }


    @Override
    public String getFirstValue() {
        return instance.getLabel();
    }

    @Override
    public ByteString getFirstValueBytes() {
        return instance.getLabelBytes();
    }

    public ProtoBuilder3 setFirstValue(String value) {
        copyOnWrite();
        TextMessage.setLabel(instance, value);
        return this;
    }

    public ProtoBuilder3 clearFirstValue() {

        copyOnWrite();
        TextMessage.clearLabel(instance);
        return this;
    }

    public ProtoBuilder3 setFirstValueBytes(ByteString value) {
        copyOnWrite();
        TextMessage.setLabelBytes(instance, value);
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
        TextMessage.setSummary(instance, value);
        return this;
    }

    public ProtoBuilder3 clearSecondValue() {
        copyOnWrite();
        TextMessage.clearSummary(instance);
        return this;
    }

    public ProtoBuilder3 setSecondValueBytes(ByteString value) {
        copyOnWrite();
        TextMessage.setSummaryBytes(instance, value);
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
        TextMessage.setDetail(instance, value);
        return this;
    }

    public ProtoBuilder3 clearThirdValue() {
        copyOnWrite();
        TextMessage.clearDetail(instance);
        return this;
    }

    public ProtoBuilder3 setThirdValueBytes(ByteString value) {
        copyOnWrite();
        TextMessage.setDetailBytes(instance, value);
        return this;
    }

}
