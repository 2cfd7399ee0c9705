/*
 * Finds the four corner points of a code in a BitMatrix2 and resamples the area between them into
 * a grid of modules. detect drives the steps: the finder supplies four points, orderCorners and
 * reorderFinders rotate them into a fixed order, findAlignment replaces the fourth point with an
 * estimate, and computeCornerEstimates pushes all four outward and refines them. sampleGrid then
 * maps them onto a grid whose size comes from counting transitions. Every measurement rests on
 * countTransitions, which walks a pixel line and counts colour changes. detect throws
 * StaticFailure when no fourth corner lies inside the image.
 */
package app.util;

/**
 * <p>Locates the four corners of a code in an image and samples its module grid.</p>
 */
public final class QrDetector {

  public final BitMatrix2 matrix;
    public final FinderPatternFinder finder;

    public QrDetector(BitMatrix2 matrix) throws StaticFailure {
    this.matrix = matrix;
    this.finder = new FinderPatternFinder(matrix);
  }

  /**
   * <p>Detects the code and samples it into a grid of modules.</p>
   *
   * @return {@link ComponentHolder} with the sampled bits and the corner points
   * @throws StaticFailure if no code can be found
   */
  public ComponentHolder detect() throws StaticFailure {
    ResultPoint[] results = finder.find();
    // First rotate by the quietest side, then decide between two rotations by comparing inner
    // estimates.
    results = orderCorners(results);
    results = reorderFinders(results);

    // The finder's fourth point is discarded in favour of this estimate; null means neither
    // candidate was inside the image.
    ResultPoint alignmentPattern = findAlignment(results);
    results[3] = alignmentPattern;
    if (results[3] == null) {
      throw StaticFailure.getInstance();
    }
    results = computeCornerEstimates(results);

    ResultPoint topLeft = results[0];
    ResultPoint topRight = results[1];
    ResultPoint bottomLeft = results[2];
    ResultPoint bottomRight = results[3];

    // Transitions along the line from the slot-0 to the slot-3 corner, plus one, estimate the
    // count; 20 transitions give 21, which the step below rounds up to 22.
    int modulesWide = countTransitions(topLeft, bottomRight) + 1;
    int modulesTall = countTransitions(bottomLeft, bottomRight) + 1;

    // Odd module counts are rounded up to even.
    if ((modulesWide & 1) == 1) {
      modulesWide++;
    }
    if ((modulesTall & 1) == 1) {
      modulesTall++;
    }

    // Nearly square: use the larger dimension for both sides
    if ((modulesWide * 4 < (modulesTall * 7)) && (modulesTall * 4 < modulesWide * 7)) {
      // The test holds when neither side reaches 7/4 of the other: 22 by 16 gives 88 < 112 and 64
      // < 154, so both become 22, while 22 by 12 fails 88 < 84 and keeps both.
      int max = Math.max(modulesWide, modulesTall);
      modulesWide = max;
      modulesTall = max;
    }

    // Corner order here must match the pairing inside sampleGrid.
    BitMatrix2 bits = sampleGrid(matrix,
                                topLeft,
                                topRight,
                                bottomLeft,
                                bottomRight,
                                modulesWide,
                                modulesTall);

    return new ComponentHolder(bits,
                                 new ResultPoint[]{topLeft, topRight, bottomLeft, bottomRight});
  }

  /**
   * Returns the point 1/(size+1) of the way from start toward end; start (0,0), end (10,20) and
   * size 4 give (2,4).
   */
  public static ResultPoint estimatePoint(ResultPoint start, ResultPoint end, int size) {
    float dx = end.getX() - start.getX();
    float dy = (end.getY() - start.getY()) / (size + 1);
    return new ResultPoint(start.getX() + dx / (size + 1), start.getY() + dy);
  }

  private ResultPoint[] orderCorners(ResultPoint[] patterns) {

    // Slots 2 and 3 are read swapped, so the four distance calls below trace the cycle p0, p1, p3,
    // p2 and back to p0.
    ResultPoint bottomLeft = patterns[0];
    ResultPoint topLeft = patterns[1];
    ResultPoint topRight = patterns[3];
    ResultPoint bottomRight = patterns[2];

    // Count transitions along each side
    int zeroOneDistance = countTransitions(bottomLeft, topLeft);
    int oneTwoDistance = countTransitions(topLeft, topRight);
    int twoThreeDistance = countTransitions(topRight, bottomRight);
    int threeZeroDistance = countTransitions(bottomRight, bottomLeft);


    ResultPoint[] result = {
        bottomRight, bottomLeft, topLeft, topRight
    };

    // Rotate so the side with the fewest transitions lies between result[1] and result[2]
    int min = zeroOneDistance;
    // Only a strictly smaller count replaces min, so on a tie the earlier side in the order
    // zeroOne, oneTwo, twoThree, threeZero wins.
    if (min > oneTwoDistance) {
      result[0] = bottomLeft;
      result[1] = topLeft;
      result[2] = topRight;
      result[3] = bottomRight;
      min = oneTwoDistance;
    }

    if (min > twoThreeDistance) {
      result[0] = topLeft;
      result[1] = topRight;
      result[2] = bottomRight;
      result[3] = bottomLeft;
      min = twoThreeDistance;
    }

    if (min > threeZeroDistance) {
      result[0] = topRight;
      result[1] = bottomRight;
      result[2] = bottomLeft;
      result[3] = topLeft;
    }

    return result;
  }

  private ResultPoint[] reorderFinders(ResultPoint[] patterns) {

    ResultPoint firstBottomLeft = patterns[0];
    ResultPoint firstTopLeft = patterns[1];
    ResultPoint firstTopRight = patterns[2];
    ResultPoint firstBottomRight = patterns[3];

    // refSize is (transitions + 1) << 2, so 5 transitions give 24 and each estimate below lies
    // 1/25 of the way from one top point toward the other.
    int numTransitions = countTransitions(firstBottomLeft, firstBottomRight);
    int refSize = ((numTransitions + 1) << 2);
    ResultPoint bottomLeft = estimatePoint(firstTopLeft, firstTopRight, refSize);
    ResultPoint bottomRight = estimatePoint(firstTopRight, firstTopLeft, refSize);
    numTransitions = countTransitions(bottomLeft, firstBottomLeft);
    int distBottomLeft = numTransitions;
    numTransitions = countTransitions(bottomRight, firstBottomRight);
    int distBottomRight = numTransitions;

    // The order is kept only when the first distance is strictly smaller; a tie also rotates the
    // slots one place left, making p1 slot 0. The array is changed in place.
    if (distBottomLeft < distBottomRight) {
      patterns[0] = firstBottomLeft;
      patterns[1] = firstTopLeft;
      patterns[2] = firstTopRight;
      patterns[3] = firstBottomRight;
    } else {
      patterns[0] = firstTopLeft;
      patterns[1] = firstTopRight;
      patterns[2] = firstBottomRight;
      patterns[3] = firstBottomLeft;
    }

    return patterns;
  }

  private ResultPoint findAlignment(ResultPoint[] results) {

    ResultPoint bottomLeft = results[0];
    ResultPoint topLeft = results[1];
    ResultPoint topRight = results[2];
    ResultPoint bottomRight = results[3];
    
    int rightSize = countTransitions(bottomLeft, bottomRight);

    ResultPoint rightNewBottom = estimatePoint(bottomLeft, topLeft, ((countTransitions(topLeft, bottomRight) + 1) << 2));
    ResultPoint rightNewTop = estimatePoint(topRight, topLeft, ((rightSize + 1) << 2));

    rightSize = countTransitions(rightNewBottom, bottomRight);
    int dimWidthRight = countTransitions(rightNewTop, bottomRight);

    // Two candidate positions for the missing corner
    float scale = 1.0f * (rightSize + 1);
    // Each candidate steps from the slot-3 point by a fraction of a side vector; side vector
    // (30,0) with rightSize 9 gives offset (3,0).
    float x = bottomRight.getX() + (topRight.getX() - topLeft.getX()) / scale;
    float y = bottomRight.getY() + (topRight.getY() - topLeft.getY()) / scale;
    ResultPoint leftTop = new ResultPoint(x, y);
    scale = 1.0f * (dimWidthRight + 1);
    x = bottomRight.getX() + (bottomLeft.getX() - topLeft.getX()) / scale;
    y = bottomRight.getY() + (bottomLeft.getY() - topLeft.getY()) / scale;
    ResultPoint rightLeft = new ResultPoint(x, y);

    // Take the best guess
    if (!isInImage(leftTop)) {
      if (isInImage(rightLeft)) {
        return rightLeft;
      }
      return null;
    }
    if (!isInImage(rightLeft)) {
      return leftTop;
    }

    // Each candidate is scored by the transitions from the two estimated inner points.
    int diff = countTransitions(rightNewBottom, leftTop);
    diff += countTransitions(rightNewTop, leftTop);
    int counta = diff;

    diff = countTransitions(rightNewBottom, rightLeft);
    diff += countTransitions(rightNewTop, rightLeft);
    int countb = diff;

    // More transitions wins, and a tie returns rightLeft.
    return counta > countb ? leftTop : rightLeft;
  }

  private ResultPoint[] computeCornerEstimates(ResultPoint[] results) {

    ResultPoint bottomLeft = results[0];
    ResultPoint topLeft = results[1];
    ResultPoint topRight = results[2];
    ResultPoint bottomRight = results[3];

    int rightSize = countTransitions(bottomLeft, bottomRight) + 1;

    ResultPoint rightNewBottom = estimatePoint(bottomLeft, topLeft, ((countTransitions(topRight, bottomRight) + 1) << 2));
    ResultPoint rightNewTop = estimatePoint(topRight, topLeft, (rightSize << 2));

    rightSize = countTransitions(rightNewBottom, bottomRight) + 1;
    int dimWidthRight = countTransitions(rightNewTop, bottomRight) + 1;

    // Odd counts round up to even, so 9 becomes 10 and the estimates below divide by (10 << 2) + 1
    // = 41.
    if ((rightSize & 1) == 1) {
      rightSize += 1;
    }
    if ((dimWidthRight & 1) == 1) {
      dimWidthRight += 1;
    }

    // The centroid of the four corners decides which way each corner is pushed.
    float centerX = (bottomLeft.getX() + topLeft.getX() + topRight.getX() + bottomRight.getX()) / 4.0f;
    float centerY = (bottomLeft.getY() + topLeft.getY() + topRight.getY() + bottomRight.getY()) / 4.0f;

    // Push each corner one pixel outward, then refine it toward its neighbours
    bottomLeft = offsetFromCenter(bottomLeft, centerX, centerY);
    topLeft = offsetFromCenter(topLeft, centerX, centerY);
    topRight = offsetFromCenter(topRight, centerX, centerY);
    bottomRight = offsetFromCenter(bottomRight, centerX, centerY);

    // Each refined corner starts just inside one edge and then takes a small step toward another
    // corner. For example, slot 0 moves from bottomLeft toward topLeft, then toward bottomRight.
    ResultPoint[] results0 = new ResultPoint[4];

    ResultPoint rightBottom = estimatePoint(bottomLeft, topLeft, (dimWidthRight << 2));
    results0[0] = estimatePoint(rightBottom, bottomRight, (rightSize << 2));

    rightBottom = estimatePoint(topLeft, bottomLeft, (dimWidthRight << 2));
    results0[1] = estimatePoint(rightBottom, topRight, (rightSize << 2));

    rightBottom = estimatePoint(topRight, bottomRight, (dimWidthRight << 2));
    results0[2] = estimatePoint(rightBottom, topLeft, (rightSize << 2));

    rightBottom = estimatePoint(bottomRight, topRight, (dimWidthRight << 2));
    results0[3] = estimatePoint(rightBottom, bottomLeft, (rightSize << 2));

    return results0;
  }

  /**
   * A coordinate equal to the centre counts as not less and moves by +1, so centre (10,10) and
   * point (5,10) give (4,11).
   */
  public static ResultPoint offsetFromCenter(ResultPoint pattern, float centerX,
                                                       float centerY) {
    float x = pattern.getX();
    float y = pattern.getY();
    if (x < centerX) {
      x -= 1.0f;
    } else {
      x += 1.0f;
    }
    if (y < centerY) {
      y -= 1.0f;
    } else {
      y += 1.0f;
    }
    return new ResultPoint(x, y);
  }

  /**
   * x may be 0 but y must be strictly positive, so a point on row 0 counts as outside.
   */
  private boolean isInImage(ResultPoint pattern) {
    return pattern.getX() >= 0.0f && pattern.getX() < matrix.getWidth() &&
        pattern.getY() > 0.0f && pattern.getY() < matrix.getHeight();
  }

  public static BitMatrix2 sampleGrid(BitMatrix2 image,
                                      ResultPoint topLeft,
                                      ResultPoint topRight,
                                      ResultPoint bottomLeft,
                                      ResultPoint bottomRight,
                                      int dimensionX,
                                      int dimensionY) throws StaticFailure {

    GridSampler sampler = GridSampler.getInstance();
		// The grid rectangle's points (0.5,0.5), (dimensionX-0.5,0.5),
		// (dimensionX-0.5,dimensionY-0.5) and (0.5,dimensionY-0.5) are paired in that order with
		// the image points topLeft, bottomRight, bottomLeft and topRight. The 0.5 offsets put the
		// grid coordinates on module centres.
		BitMatrix2 bm = sampler.sampleGrid(image,
                                     dimensionX,
                                     dimensionY,
                                     0.5f,
                                     0.5f,
                                     dimensionX - 0.5f,
                                     0.5f,
                                     dimensionX - 0.5f,
                                     dimensionY - 0.5f,
                                     0.5f,
                                     dimensionY - 0.5f,
                                     topLeft.getX(),
                                     topLeft.getY(),
                                     bottomRight.getX(),
                                     bottomRight.getY(),
                                     bottomLeft.getX(),
                                     bottomLeft.getY(),
                                     topRight.getX(),
                                     topRight.getY());

    return bm;
  }

  /** Counts black/white changes along the line between two points (Bresenham walk). */
  private int countTransitions(ResultPoint from, ResultPoint to) {
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();
    // For steep lines the axes are swapped so the loop always steps along the longer axis, reading
    // one pixel per step.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // Bresenham error term: starting at -dx/2 spreads the minor-axis steps evenly along the line.
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;
    int transitions = 0;
    // The start pixel's colour is the baseline. The loop stops before reaching toX, so the end
    // pixel is never read.
    boolean inBlack = matrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
    for (int x = fromX, y = fromY; x != toX; x += xstep) {
      boolean isBlack = matrix.get(steep ? y : x, steep ? x : y);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }

      error += dy;
      if (error > 0) {
        // Stops early once the minor axis has reached its target.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }
    return transitions;
  }

}
