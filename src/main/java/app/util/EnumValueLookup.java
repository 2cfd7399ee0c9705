package app.util;

import com.google.protobuf.Internal;

/**
 * Helper class to look up enum values by number.
 *
 */
public class EnumValueLookup implements Internal.EnumLiteMap<ProtoEnum> {
    public ProtoEnum findValueByNumber(int i) {
        return ProtoEnum.forNumber(i);
    }
}
