package app.util;

/** The character sets an ECI designator can switch a QR code's byte segments to; each name is a Java charset name. */
public enum EnumOrdinalMap2 {
  Cp437(0, 2),
  ISO8859_1(1, 3),
  ISO8859_2(4),
  ISO8859_3(5),
  ISO8859_4(6),
  ISO8859_5(7),
  ISO8859_6(8),
  ISO8859_7(9),
  ISO8859_8(10),
  ISO8859_9(11),
  ISO8859_13(15),
  ISO8859_15(17),
  SJIS(20),
  Cp1250(21),
  Cp1251(22),
  Cp1252(23),
  Cp1256(24),
  UnicodeBigUnmarked(25),
  UTF8(26),
  ASCII(27, 170),
  Big5(28),
  GB18030(29),
  EUC_KR(30);

  public final int[] values;

  EnumOrdinalMap2(int... values) {
    this.values = values;
  }

  /** @return the character set of an ECI value, or null when none is known */
  public static EnumOrdinalMap2 fromValue(int value) {
    for (EnumOrdinalMap2 eci : values()) {
      for (int v : eci.values) {
        if (v == value) {
          return eci;
        }
      }
    }
    return null;
  }
}
