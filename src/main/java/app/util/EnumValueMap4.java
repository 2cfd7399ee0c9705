/*
 * Maps a number to its MessageEnum constant through MessageEnum.forNumber, for protobuf's enum
 * lookup interface.
 */
package app.util;

import com.google.protobuf.Internal;

public class EnumValueMap4 implements Internal.EnumLiteMap<MessageEnum> {
    @Override
    public MessageEnum findValueByNumber(int n) {
        MessageEnum jsonValueEntityField = MessageEnum.forNumber(n);
        return jsonValueEntityField;
    }
}
