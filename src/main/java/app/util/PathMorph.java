package app.util;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Path operation that adds a quadratic curve from its control point to its end point.
 * The curve is added in the coordinate space given by the inverse of the passed matrix.
 */
public class PathMorph extends PathOperation {

  /**
   * Destination point that this morph affects
   */
  @Deprecated
  public float endX;
  @Deprecated
  public float endY;

  /**
   * Control point that this morph affects
   */
  @Deprecated
  public float controlX;
  @Deprecated
  public float controlY;


    public static void assignEndY(PathMorph object, float value) {
        object.setEndY(value);
    }


    public static void assignEndX(PathMorph object, float value) {
        object.setEndX(value);
    }


    public static void assignControlX(PathMorph object, float value) {
        object.setControlX(value);
    }


    public static void assignControlY(PathMorph object, float value) {
        object.setControlY(value);
    }

    @Override
    public void applyTransform(Matrix matrix, Path path) {
        Matrix inverse = this.tempMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        path.quadTo(getControlX(), getControlY(), getEndX(), getEndY());
        path.transform(matrix);
    }

    private float getEndX() {
        return endX;
    }

    private void setEndX(float endX) {
        this.endX = endX;
    }

    private float getControlY() {
        return controlY;
    }

    private void setControlY(float controlY) {
        this.controlY = controlY;
    }

    private float getEndY() {
        return endY;
    }

    private void setEndY(float endY) {
        this.endY = endY;
    }

    private float getControlX() {
        return controlX;
    }

    private void setControlX(float controlX) {
        this.controlX = controlX;
    }
}
