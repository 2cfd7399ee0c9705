/*
 * Holds one shared linear interpolator, so callers can reuse a single instance instead of creating
 * their own.
 */
package app.util;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {

  public static final Interpolator LINEAR = new LinearInterpolator();

}
