package app.util;

import com.google.protobuf.Internal;

/** A protobuf enum of the lite messages: its zero value, and the numbers it knows on the wire. */
public enum ProtoEnum implements Internal.EnumLite {
    UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int value;

    ProtoEnum(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ProtoEnum forNumber(int value) {
        switch (value) {
            case 0:
                return UNSPECIFIED;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ProtoEnum> internalGetValueMap() {
        return new EnumValueLookup();
    }
}
