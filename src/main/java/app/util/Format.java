package app.util;

import com.google.protobuf.Internal;

/** The protobuf enum of a metric descriptor's format ({@link MetricDescriptorOrBuilder#getFormat()}): its zero value and the numbers it knows on the wire. */
public enum Format implements Internal.EnumLite {
    UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int value;

    Format(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static Format forNumber(int value) {
        switch (value) {
            case 0:
                return UNSPECIFIED;
            default:
                return null;
        }
    }
}
