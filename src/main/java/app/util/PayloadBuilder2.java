/*
 * Protocol buffer lite builder for TypeRef messages. Getters read the builder's current instance.
 * Every setter and clearer first calls copyOnWrite, so an instance already returned by build is
 * not changed, then applies the change through a static TypeRef helper and returns this for
 * chaining.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class PayloadBuilder2
extends GeneratedMessageLite.Builder<TypeRef, PayloadBuilder2>
implements TypedMessageOrBuilder {
    public PayloadBuilder2() {
        super(TypeRef.getDefaultInstance());
    }

    @Override
    public String getType() {
        return this.instance.getType();
    }

    @Override
    public ByteString getTypeBytes() {
        return this.instance.getTypeBytes();
    }

    public PayloadBuilder2 setType(String value) {
        this.copyOnWrite();
        TypeRef.setTypeOf(this.instance, value);
        return this;
    }

    public PayloadBuilder2 clearType() {
        this.copyOnWrite();
        TypeRef.clearTypeOf(this.instance);
        return this;
    }

    /**
     * Takes the type as raw ByteString bytes instead of a String.
     */
    public PayloadBuilder2 setTypeBytes(ByteString bytes) {
        this.copyOnWrite();
        TypeRef.setTypeBytesOf(this.instance, bytes);
        return this;
    }

    @Override
    public String getValue() {
        return this.instance.getValue();
    }

    @Override
    public ByteString getValueBytes() {
        return this.instance.getValueBytes();
    }

    public PayloadBuilder2 setName(String value) {
        this.copyOnWrite();
        TypeRef.setNameOf(this.instance, value);
        return this;
    }

    public PayloadBuilder2 clearName() {
        this.copyOnWrite();
        TypeRef.clearNameOf(this.instance);
        return this;
    }

    public PayloadBuilder2 setNameBytes(ByteString bytes) {
        this.copyOnWrite();
        TypeRef.setNameBytesOf(this.instance, bytes);
        return this;
    }

    /**
     * The accessor argument is not read; this builds the same empty builder as the no-argument
     * constructor.
     */
    public PayloadBuilder2(PayloadAccessor payloadAccessor) {
        this();
    }
}
