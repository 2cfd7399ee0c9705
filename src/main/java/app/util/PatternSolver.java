/*
 * Edits the table of Tile entries held by the parent RangeTable, reading its range forward or
 * reversed. detectVersion sorts tiles into three classes by block number modulo 3, shifted by 2
 * when not reversed. It builds a Spacing from the first value found in each class and drops tiles
 * that disagree. computeCounts prunes with that Spacing and counts tiles per block.
 * applyConstraints filters against a Spacing it is given, then removes tiles whose block numbers
 * jump out of step from row to row. Every removal is done in place by setting an array slot to
 * null.
 */
package app.util;

public final class PatternSolver extends RangeTable {

  public final boolean reversed;

  public PatternSolver(BoundingBox pixels, boolean reversed) {
    super(pixels);
    this.reversed = reversed;
  }

  /**
   * Runs updateBlock on each non-null tile before any block comparison is made. Null slots are
   * skipped.
   */
  private void resetCells() {
    for (Tile tile : getEntries()) {
      if (tile == null) {
        continue;
      }
      tile.updateBlock();
    }
  }

  public void applyConstraints(Spacing matrixParameter) {
    Tile[] Cells = getEntries();

    resetCells();
    filterByVersion(Cells, matrixParameter);

    BoundingBox cbmatrix = getRange();
    // The walk goes from the x of the range's start point to the x of its end point, using the
    // reversed pair when reversed is set. stopRow itself is never visited.
    ResultPoint previousCrossPoint =
        reversed ? cbmatrix.getReversedStart() : cbmatrix.getStart();
    ResultPoint lastCrossPoint = reversed ? cbmatrix.getReversedEnd() : cbmatrix.getEnd();

    int row = toIndex((int) previousCrossPoint.getX());
    int stopRow = toIndex((int) lastCrossPoint.getX());

    // deviation is the last accepted block. It starts at -1 so that block 0 counts as a step of 1.
    // The run counter counts consecutive tiles with that block, and currentMaxDevation keeps the
    // longest finished run, starting at 1.
    int deviation = -1;
    int currentMaxDevation = 1;
    int numberOfCellsWithThisBlockValue = 0;

    while(row < stopRow) {
      Tile cell = Cells[row];

      if (cell == null) {
        row++;
        continue;
      }

      int deltaFromPrevious = cell.getBlock() - deviation;

      if(deltaFromPrevious == 0) {
        numberOfCellsWithThisBlockValue++;
      } else if(deltaFromPrevious == 1) {
        currentMaxDevation = Math.max(currentMaxDevation, numberOfCellsWithThisBlockValue);
        numberOfCellsWithThisBlockValue = 1;
        deviation = cell.getBlock();
      } else if(deltaFromPrevious < 0 || cell.getBlock() >= matrixParameter.getEnd() || deltaFromPrevious > row) {
        Cells[row] = null;
      } else {

        if(currentMaxDevation > 2) {
          // Longer runs widen the gap checked behind the tile. With deviation 3, a longest run of
          // 4 and block 5, delta 2 becomes 2 * (4 - 2) = 4, so at row 10 rows 9 down to 6 are
          // checked.
          deltaFromPrevious *= (currentMaxDevation - 2);
        }

        // Deleting when delta reaches row rejects the tile, and it also keeps row - i in the loop
        // below from going under 1.
        boolean deleteCell = deltaFromPrevious >= row;

        // The tile survives only if all delta rows before it are empty, that is, if a gap as wide
        // as the jump sits in front of it.
        for(int i = 1; i <= deltaFromPrevious && !deleteCell; i++) {
          deleteCell = Cells[row - i] != null;
        }

        if(deleteCell) {
          Cells[row] = null;
        } else {
          deviation = cell.getBlock();
          numberOfCellsWithThisBlockValue = 1;
        }
      }

      row++;
    }
  }

  /**
   * Counts the entries for each block number, or returns null when no version is found.
   */
  public int[] computeCounts() {
    // Example: blocks 0, 0 and 2 with end 5 give [2, 0, 1, 0, 0]. A block equal to end can survive
    // filterByVersion, which drops only larger blocks, and the size check here skips it.
    Spacing detectedVersion = detectVersion();

    if(detectedVersion == null) {
      return null;
    }

    pruneInvalid(detectedVersion);

    int size = detectedVersion.getEnd();

    int[] blockCount = new int[size];

    for (Tile cell : getEntries()) {
      if (cell == null) {
        continue;
      }
      int block = cell.getBlock();
      if (block < size) {
        blockCount[block]++;
      }
    }

    return blockCount;
  }

  /**
   * Removes entries whose block number is out of range for the detected version; called after
   * {@code detectVersion}.
   */
  private void pruneInvalid(Spacing detectedVersion) {

    BoundingBox cbmatrix = getRange();
    ResultPoint previousPosition = reversed ? cbmatrix.getReversedStart() : cbmatrix.getStart();
    ResultPoint lastPosition = reversed ? cbmatrix.getReversedEnd() : cbmatrix.getEnd();

    int row = toIndex((int) previousPosition.getX());
    int stopRow = toIndex((int) lastPosition.getX());

    // Same walk as applyConstraints, but only one kind of tile is removed: one whose block neither
    // repeats nor follows the reference by one and is at or past the version's end. Any other jump
    // becomes the new reference block.
    int deviation = -1;
    int numberOfCellsWithThisBlockValue = 0;
    int currentMaxDifference = 1;

    Tile[] cells = getEntries();
    while(row < stopRow) {
      Tile cell = cells[row];

      if (cell == null) {
        row++;
        continue;
      }
      cell.updateBlock();

      int deltaFromPrevious = cell.getBlock() - deviation;

      if(deltaFromPrevious == 0) {
        numberOfCellsWithThisBlockValue++;
      } else if(deltaFromPrevious == 1) {
        currentMaxDifference = Math.max(currentMaxDifference, numberOfCellsWithThisBlockValue);
        numberOfCellsWithThisBlockValue = 1;
        deviation = cell.getBlock();
      } else {
        if (cell.getBlock() >= detectedVersion.getEnd()) {
          cells[row] = null;
        } else {
          deviation = cell.getBlock();
          numberOfCellsWithThisBlockValue = 1;
        }
      }

      row++;
    }
  }

  /**
   * This method determines the version.
   */
  public Spacing detectVersion() {
    Tile[] cells = getEntries();

    IntList top = new IntList();
    IntList dividendZeroModThree = new IntList();
    IntList dividendOneMod = new IntList();
    IntList dividendOneMod3 = new IntList();

    for (Tile cell : cells) {
      if (cell == null) {
        continue;
      }
      cell.updateBlock();
      // Example, not reversed, a tile on row 37 (remainder 7). Block 1 becomes 3 and adds 7 * 3 +
      // 1 = 22. Block 2 becomes 4 and adds 7 / 3 = 2 and 7 % 3 = 1. Block 0 becomes 2 and adds 8.
      int remainder = cell.getRow() % 30;
      int dividend = cell.getBlock();
      if(!reversed) {
        dividend += 2;
      }
      // A negative dividend gives a negative remainder in Java, which matches no case, so such a
      // tile adds nothing.
      switch(dividend % 3) {
        case 0: {
          dividendZeroModThree.add(remainder * 3 + 1);
          break;
        } case 1: {
          dividendOneMod3.add((remainder / 3) );
          dividendOneMod.add((remainder % 3));
          break;
        } case 2: {
          top.add(remainder + 1);
          break;
        }
      }
    }

    // Each of the four lists needs at least one value; if any class is missing, no Spacing is
    // built.
    if(top.toArray().length == 0 ||
        dividendZeroModThree.toArray().length == 0 ||
        dividendOneMod.toArray().length == 0||
        dividendOneMod3.toArray().length == 0) {
      return null;
    }

    // Only the first value of each list is used. The result is rejected when the first class-2
    // value is not positive, or when the first class-0 value plus the first remainder % 3 value
    // lies outside 3 to 90. The example's 22 + 1 = 23 passes.
    if(top.toArray()[0] <= 0 ||
        dividendZeroModThree.toArray()[0] + dividendOneMod.toArray()[0] < 3 ||
        dividendZeroModThree.toArray()[0] + dividendOneMod.toArray()[0] > 90) {
      return null;
    }

    Spacing result = new Spacing(
        top.toArray()[0],
        dividendZeroModThree.toArray()[0],
        dividendOneMod.toArray()[0],
        dividendOneMod3.toArray()[0]
    );

    // The new Spacing filters the entries at once, so tiles that disagree with the first-found
    // values are gone before it is returned.
    filterByVersion(cells, result);

    return result;
  }

  /**
   * Removes entries which do not match the given version.
   * @param cells The cells to filter.
   */
  private void filterByVersion(Tile[] cells, Spacing version) {

    for (int i = 0; i < cells.length; i++) {
      Tile cell = cells[i];
      if (cell != null) {
        int remainder = cell.getRow() % 30;
        int dividend = cell.getBlock();

        // Only blocks strictly above end are dropped here; a block equal to end stays.
        if(dividend > version.getEnd()) {
          cells[i] = null;
          continue;
        } else if(!reversed) {
          dividend += 2;
        }
        // Each class is checked with the same expression detectVersion computes for it. A tile
        // stays only if its row remainder reproduces the value stored in the version.
        switch (dividend % 3) {
          case 0: {
            if ((remainder * 3 + 1) != version.getOffset()) {
              cells[i] = null;
            }
            break;
          }
          case 1: {
            if (((remainder / 3) != version.getTop())
                || ((remainder % 3) != version.getLength())) {
              cells[i] = null;
            }
            break;
          }
          case 2: {
            if ((remainder + 1) != version.getLeft()) {
              cells[i] = null;
            }
            break;
          }
        }
      }
    }
  }

  public boolean isReversed() {
    return reversed;
  }

  @Override
  public String toString() {
    // The text is a label, the reversed flag, a newline, and then the parent's own text.
    return TextDecoder.decode("", (short) (XorBits.getSeed() ^ 0xffffdb92)) + reversed + '\n' + super.toString();
  }
}
