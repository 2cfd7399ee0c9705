/*
 * Lets protobuf map wire numbers to NumberedEnum constants through NumberedEnum.forNumber.
 */
package app.util;

import com.google.protobuf.Internal;

public class ProtoEnumLiteMap implements Internal.EnumLiteMap<NumberedEnum> {
  @Override
  public NumberedEnum findValueByNumber(int input) {
    return NumberedEnum.forNumber(input);
  }
}
