/*
 * Turns three located finder patterns into a square grid of sampled modules. It averages their
 * sizes into a module size and estimates the side from the pattern distances. It then maps that
 * grid onto the image through the grid sampler. The result pairs the sampled bits with the
 * patterns in bottom-left, top-left, top-right order.
 */
package app.util;

/**
 * Samples a QR code's modules from its three finder patterns: the side, in modules, follows from
 * their distance and module size; the fourth corner is taken as completing the parallelogram.
 */
public class PatternDetector {

  public final BitMatrix2 image;

  public PatternDetector(BitMatrix2 image) {
    this.image = image;
  }

  public final BitMatrix2 getImage() {
    return image;
  }

  public final ComponentHolder processPattern(Triple2 patterns) throws StaticFailure {
    WeightedPoint bottomLeft = patterns.getFirst();
    WeightedPoint topLeft = patterns.getSecond();
    WeightedPoint topRight = patterns.getThird();
    float moduleSize = (topLeft.getRadius() + topRight.getRadius() + bottomLeft.getRadius()) / 3.0f;
    // Below one pixel per module there is too little to sample, so detection fails.
    if (moduleSize < 1.0f) {
      throw StaticFailure.getInstance();
    }
    int across = MathUtil.round(MathUtil.distance(topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY()) / moduleSize);
    int down = MathUtil.round(MathUtil.distance(topLeft.getX(), topLeft.getY(), bottomLeft.getX(), bottomLeft.getY()) / moduleSize);
    // Pattern centres sit 3.5 modules in from each edge, so a centre distance spans the side minus
    // 7. For example, across 18 and down 20 give 19 + 7 = 26.
    int dimension = (across + down) / 2 + 7;
    // Kept sides leave remainder 1 mod 4: 26 becomes 25, 24 becomes 25, and remainder 3 fails.
    switch (dimension & 0x03) {
      case 0:
        dimension++;
        break;
      case 2:
        dimension--;
        break;
      case 3:
        throw StaticFailure.getInstance();
      default:
        break;
    }
    float bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
    float bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();
    float far = dimension - 3.5f;
    BitMatrix2 bits = GridSampler.getInstance().sampleGrid(image, dimension, dimension,
        3.5f, 3.5f, far, 3.5f, far, far, 3.5f, far,
        topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(),
        bottomRightX, bottomRightY, bottomLeft.getX(), bottomLeft.getY());
    return new ComponentHolder(bits, new ResultPoint[] {bottomLeft, topLeft, topRight});
  }
}
