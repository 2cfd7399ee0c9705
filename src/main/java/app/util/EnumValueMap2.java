/*
 * Protobuf enum map that resolves a wire number through EnumLookup.byNumber.
 */
package app.util;

import com.google.protobuf.Internal;

public class EnumValueMap2 implements Internal.EnumLiteMap<EnumLookup> {
    @Override
    public EnumLookup findValueByNumber(int number) {
        return EnumLookup.byNumber(number);
    }
}
