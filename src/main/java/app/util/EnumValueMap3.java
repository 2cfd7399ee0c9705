/*
 * Protobuf enum lookup that delegates each number-to-constant mapping to ProtoEnum.forNumber.
 */
package app.util;

import com.google.protobuf.Internal;

public class EnumValueMap3 implements Internal.EnumLiteMap<ProtoEnum> {
  public ProtoEnum findValueByNumber(int number) {
    return ProtoEnum.forNumber(number);
  }
}
