package app.util;

import com.google.protobuf.Internal;

/** A protobuf enum of the lite messages: its zero value, and the numbers it knows on the wire. */
public enum MessageEnum implements Internal.EnumLite {
    UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int value;

    MessageEnum(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static MessageEnum forNumber(int value) {
        switch (value) {
            case 0:
                return UNSPECIFIED;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<MessageEnum> internalGetValueMap() {
        return new EnumValueMap4();
    }
}
