/*
 * Lets protobuf map wire enum numbers to LevelEnum through LevelEnum.forNumber.
 */
package app.util;

import com.google.protobuf.Internal;

public class ProtoEnumMap implements Internal.EnumLiteMap<LevelEnum> {
    @Override
    public LevelEnum findValueByNumber(int number) {
        return LevelEnum.forNumber(number);
    }
}
