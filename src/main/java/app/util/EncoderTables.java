package app.util;

/**
 * The Aztec text modes (UPPER, LOWER, DIGIT, MIXED, PUNCT, by index) and the codes that move between
 * them: each latch entry holds the bit count in its high 16 bits and the code in its low 16 bits.
 */
public final class EncoderTables {

  public static final String[] NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  /** the latch from one mode into another */
  public static final int[][] TRANSITION_TABLE = {
      {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
      {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
      {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
          (14 << 16) + (14 << 10) + (29 << 5) + 30},
      {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
      {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30,
          (10 << 16) + (31 << 5) + 29, 0},
  };

  /** the code that shifts one character from one mode into another, or -1 where there is no shift */
  public static final int[][] REP_TABLE = new int[6][6];

  static {
    for (int[] table : REP_TABLE) {
      java.util.Arrays.fill(table, -1);
    }
    REP_TABLE[0][4] = 0;
    REP_TABLE[1][4] = 0;
    REP_TABLE[1][0] = 28;
    REP_TABLE[3][4] = 0;
    REP_TABLE[2][4] = 0;
    REP_TABLE[2][0] = 15;
  }

  private EncoderTables() {
  }
}
