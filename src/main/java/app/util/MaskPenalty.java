/*
 * Scores a ModuleGrid of 0/1 bytes with four penalty rules: runs of equal cells, uniform 2x2
 * blocks, a 1:1:3:1:1 pattern next to a light run, and dark/light imbalance. Each rule returns its
 * count scaled by its weight constant, so the results can be summed into one score. isMaskBitSet
 * gives the condition of each of eight mask patterns at a coordinate. The grid must be non-empty,
 * or the balance rule divides by zero.
 */
package app.util;

public final class MaskPenalty {

    // Weights of the four penalty rules.
    public static final int PENALTY_RUN = 3;
    public static final int PENALTY_PATTERN = 40;
    public static final int PENALTY_BLOCK = 3;
    public static final int PENALTY_BALANCE = 10;

    /**
     * Rule 1 scored over rows and then over columns.
     */
    public static int totalRunPenalty(ModuleGrid matrix) {
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    // Penalty rule 2 - any 2x2 block that is all-black or all-white gets a penalty
    public static int blockPenalty(ModuleGrid matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        // Loops stop one short of each edge so the 2x2 window fits; a 3x3 grid has 4 windows, and
        // overlapping windows are each counted.
        for (int y = 0; y < height - 1; y++) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width - 1; x++) {
                byte value = arrayY[x];
                if (value == arrayY[x + 1] &&
                    value == array[y + 1][x] &&
                    value == array[y + 1][x + 1]) {
                    penalty++;
                }
            }
        }
        return PENALTY_BLOCK * penalty;
    }

    // Penalty rule 3 - a 1:1:3:1:1 pattern with a light run of four on either side, in rows or columns
    public static int patternPenalty(ModuleGrid matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] arrayY = array[y]; // We can at least optimize this access
                // The x + 6 < width test comes first so the seven indexed reads stay inside the
                // row.
                if (x + 6 < width &&
                    arrayY[x] == 1 &&
                    arrayY[x + 1] == 0 &&
                    arrayY[x + 2] == 1 &&
                    arrayY[x + 3] == 1 &&
                    arrayY[x + 4] == 1 &&
                    arrayY[x + 5] == 0 &&
                    arrayY[x + 6] == 1 &&
                    (isRangeLight(arrayY, x - 4, x) ||
                     isRangeLight(arrayY, x + 7, x + 11))) {
                    penalty += 1;
                }
                if (y + 6 < height &&
                    array[y][x] == 1 &&
                    array[y + 1][x] == 0 &&
                    array[y + 2][x] == 1 &&
                    array[y + 3][x] == 1 &&
                    array[y + 4][x] == 1 &&
                    array[y + 5][x] == 0 &&
                    array[y + 6][x] == 1 &&
                    (isColumnLight(array, x, y - 4, y) ||
                     isColumnLight(array, x, y + 7, y + 11))) {
                    penalty += 1;
                }
            }
        }
        return PENALTY_PATTERN * penalty;
    }

    /**
     * Checks the half-open range [from, to), clamped to the array; an empty or fully clipped range
     * returns true.
     */
    public static boolean isRangeLight(byte[] array, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++) {
            if (array[i] == 1) {
                return false;
            }
        }
        return true;
    }

    public static boolean isColumnLight(byte[][] array, int column, int from, int to) {
        from = Math.max(from, 0);
        // array.length is the row count, so the column range is clamped to the grid height.
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++) {
            if (array[i][column] == 1) {
                return false;
            }
        }
        return true;
    }

    // Penalty rule 4 - the further the share of dark modules is from 50%, the higher the penalty
    public static int balancePenalty(ModuleGrid matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height; y++) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width; x++) {
                if (arrayY[x] == 1) {
                    penalty++;
                }
            }
        }
        // The score is |2*dark - total| * 10 / total, then times 10. For a 21x21 grid (441 cells)
        // with 300 dark cells: |600 - 441| = 159, times 10 is 1590, divided by 441 is 3, giving
        // 30. The integer division truncates, so each full 5% away from half adds 10.
        int total = matrix.getHeight() * matrix.getWidth();
        int bal = penalty << 1;
        bal -= total;
        bal = Math.abs(bal);
        bal *= PENALTY_BALANCE;
        bal /= total;
        return bal * PENALTY_BALANCE;
    }

    // Returns whether the condition of the given mask pattern holds at the given coordinates.
    public static boolean isMaskBitSet(int maskPattern, int j, int i) {
        // The pattern condition holds when temp is 0. For pattern 2, j = 3 gives 3 % 3 = 0, so the
        // result is true.
        int temp = 0;
        switch (maskPattern) {
            case 0:
                temp = (i + j) & 1;
                break;
            case 1:
                temp = i&1;
                break;
            case 2:
                temp = j%3;
                break;
            case 3:
                temp = (i + j)%3;
                break;
            case 4:
                temp = (i / 2 + j / 3) & 1;
                break;
            case 5:
                // Unlike pattern 6 there is no final & 1, so pattern 5 holds only when i*j is
                // divisible by both 3 and 2.
                temp = (i * j) % 3 + ((i * j) & 1);
                break;
            case 6:
                temp = ((i * j) % 3 + ((i * j) & 1)) & 1;
                break;
            case 7:
                temp = ((i * j) % 3 + ((i + j) & 1)) & 1;
                break;
            // Mask patterns outside 0 to 7 throw, with the pattern number appended to the message.
            default:
            	throw new IllegalArgumentException(TextScrambler.unscramble("", (short) (KeyMark.value() ^ 0x35a8))
            	        .concat(String.valueOf(maskPattern)));
        }
        return temp == 0;
    }

    /**
     * Counts runs of five or more equal cells along each row (horizontal) or column; a run of
     * length n adds 3 + (n - 5), so a run of 7 adds 5.
     */
    public static int runPenalty(ModuleGrid matrix, boolean isHorizontal) {
    	int penalty = 0;
    	
        int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();

        for (int i = 0; i < iLimit; i++) {
            int numSameBitCells = 0;
            // -1 never equals a cell value, so the first cell of each line always starts a new
            // run.
            int prevBit = -1;
            for (int j = 0; j < jLimit; j++) {
                int bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    numSameBitCells++;
                } else {
                    if (numSameBitCells >= 5) {
                        penalty += PENALTY_RUN + (numSameBitCells - 5);
                    }
                    numSameBitCells = 1;  // Include the cell itself.
                    prevBit = bit;
                }
            }
            // Scores the run still open at the end of the line, which the loop never closes.
            if (numSameBitCells >= 5) {
            	penalty += PENALTY_RUN + (numSameBitCells - 5);
            }
        }
        
        return penalty;
    }
}
