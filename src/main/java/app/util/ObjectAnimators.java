/*
 * Static wrappers over ObjectAnimator factories, for ARGB colour animation and for driving two
 * properties along a Path, each in a name-based and a Property-based form.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public class ObjectAnimators {

  /**
   * ofArgb interpolates each colour channel separately, so values must be packed ARGB ints, not
   * plain numbers to blend directly.
   */
  public static ObjectAnimator ofColor(Object target, String propertyName, int... values) {
    return ObjectAnimator.ofArgb(target, propertyName, values);
  }

  public static <T> ObjectAnimator ofColorProperty(
      T target, Property<T, Integer> property, int... values) {
    return ObjectAnimator.ofArgb(target, property, values);
  }

  /**
   * The path's x and y coordinates drive the two named properties together at each animation
   * fraction.
   */
  public static ObjectAnimator ofFloatPath(
      Object target, String xPropertyName, String yPropertyName, Path path) {
    return ObjectAnimator.ofFloat(target, xPropertyName, yPropertyName, path);
  }

  public static <T> ObjectAnimator ofFloatPathProperty(
      T target, Property<T, Float> xProperty, Property<T, Float> yProperty, Path path) {
    return ObjectAnimator.ofFloat(target, xProperty, yProperty, path);
  }

  /**
   * Int variants turn the path's float coordinates into int property values.
   */
  public static ObjectAnimator ofIntPath(
      Object target, String xPropertyName, String yPropertyName, Path path) {
    return ObjectAnimator.ofInt(target, xPropertyName, yPropertyName, path);
  }

  public static <T> ObjectAnimator ofIntPathProperty(
      T target, Property<T, Integer> xProperty, Property<T, Integer> yProperty, Path path) {
    return ObjectAnimator.ofInt(target, xProperty, yProperty, path);
  }
}
