/*
 * Resolves protobuf numbers to ProtoEnum constants by delegating to ProtoEnum.forNumber.
 */
package app.util;

import com.google.protobuf.Internal;

public class EnumValueMap5 implements Internal.EnumLiteMap<ProtoEnum> {
  public EnumValueMap5() {
  }

  @Override
  public ProtoEnum findValueByNumber(int number) {
    return ProtoEnum.forNumber(number);
  }
}
