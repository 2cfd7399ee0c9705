/*
 * Converts the image to ZXing's bit matrix, samples a grid of dimensionX by dimensionY modules
 * through DefaultGridSampler, and converts the result back.
 */
package app.util;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.DefaultGridSampler;

/** Samples an image's modules along a perspective transform (ZXing's grid sampler). */
public final class GridSampler {

  public static final GridSampler INSTANCE = new GridSampler();

  public final DefaultGridSampler sampler = new DefaultGridSampler();

  public static GridSampler getInstance() {
    return INSTANCE;
  }

  /**
   * Each To point is a position in the sampled grid and each From point is its place in the image;
   * the four pairs fix the perspective transform.
   */
  public BitMatrix2 sampleGrid(BitMatrix2 image, int dimensionX, int dimensionY,
                               float p1ToX, float p1ToY, float p2ToX, float p2ToY,
                               float p3ToX, float p3ToY, float p4ToX, float p4ToY,
                               float p1FromX, float p1FromY, float p2FromX, float p2FromY,
                               float p3FromX, float p3FromY, float p4FromX, float p4FromY) throws StaticFailure {
    try {
      return ZxingMatrices.fromLibrary(sampler.sampleGrid(ZxingMatrices.toLibrary(image), dimensionX, dimensionY,
          p1ToX, p1ToY, p2ToX, p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,
          p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY));
    } catch (NotFoundException e) {
      // The library's NotFoundException becomes the shared instance from
      // StaticFailure.getInstance.
      throw StaticFailure.getInstance();
    }
  }
}
