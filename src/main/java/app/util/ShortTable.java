/*
 * Holds one short array filled in a static block and exposed through four public static fields.
 */
package app.util;

public class ShortTable {

  public static short[] table;

  static {
    short[] tmp = new short[0x74170838 ^ 0x96b6559 ^ 0x7d7c6d4f];
    short last = tmp[45];
    tmp[0] = 0;
    tmp[1] = 25237;
    tmp[2] = 25127;
    tmp[3] = 25031;
    tmp[4] = 24443;
    tmp[5] = 24359;
    tmp[6] = 24203;
    tmp[7] = 23671;
    tmp[8] = 23593;
    tmp[9] = 22993;
    tmp[10] = 22871;
    tmp[11] = 22769;
    tmp[12] = 22691;
    tmp[13] = 22573;
    tmp[14] = 21683;
    tmp[15] = 21589;
    tmp[16] = 21517;
    tmp[17] = 21407;
    tmp[18] = 21319;
    tmp[19] = 20183;
    tmp[20] = 20113;
    tmp[21] = 19267;
    tmp[22] = 19181;
    tmp[23] = 18541;
    tmp[24] = 18451;
    tmp[25] = 18367;
    tmp[26] = 18269;
    tmp[27] = 17419;
    tmp[28] = 17341;
    tmp[29] = 17231;
    tmp[30] = 17123;
    tmp[31] = 17029;
    tmp[32] = 16937;
    tmp[33] = 16843;
    tmp[34] = 15803;
    tmp[35] = 15733;
    tmp[36] = 15643;
    tmp[37] = 15551;
    tmp[38] = 14249;
    tmp[39] = 14143;
    tmp[40] = 14011;
    tmp[41] = 13907;
    tmp[42] = 13829;
    tmp[43] = 13723;
    tmp[44] = 13669;
    tmp[45] = 13553;
    // ResultReceiverStub reads this array cyclically, by index modulo its length.
    table = tmp;
  }

    public static int keyB() {
        return 0;
    }

    /**
     * Static initializers run in textual order, so this and the two fields below are set after the
     * block and alias the same array as table; a write through any is seen by all.
     */
    public static short[] SHORT_VALUES = table;

    public static short[] VALUES = table;

    public static short[] values = table;
}
