/*
 * Lets protobuf map wire numbers to MappedEnum constants by delegating each lookup to
 * MappedEnum.forNumber.
 */
package app.util;

import com.google.protobuf.Internal;

public class EnumValueMap implements Internal.EnumLiteMap<MappedEnum> {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public MappedEnum findValueByNumber(int i) {
        return MappedEnum.forNumber(i);
    }
}
