/*
 * Derives ColorStateLists from a source list by looking up the source color for a fixed set of
 * selected, pressed, hovered and focused state combinations. On Lollipop and later the alpha of
 * each looked-up color is doubled. fixTransparentDefault turns null into a transparent list and,
 * on API 22 to 27, only logs when the default color is transparent. The state arrays are shared
 * constants used by all these lookups.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/**
 * <p>
 *     Helpers for deriving color state lists from a given color state list.
 * </p>
 */
public class ColorStateListHelper {

  public static final String TAG =
      TextDecoder.decode("", (short) (SeedSource.seed() ^ 0xfffff6e6), (short) (SeedSource.seed() ^ 0xfffffc63));
  public static final String LOG_TAG =
      CryptoUtils.decodeString("", (short) (XorShiftState.seed() ^ 0xffffd9b2), (short) (XorShiftState.seed() ^ 0xffff9b6f));
  /**
   * Evaluated once at class initialization; it chooses between the two-entry and ten-entry lists
   * and turns alpha doubling on or off.
   */
  public static final boolean LOLLIPOP_OR_LATER =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  public static final int[] PRESSED_STATE =
      new int[] {android.R.attr.state_pressed};
  public static final int[] HOVERED_FOCUSED_STATE =
      new int[] {android.R.attr.state_hovered, android.R.attr.state_focused};
  public static final int[] FOCUSED_STATE =
      new int[] {android.R.attr.state_focused};
  public static final int[] HOVERED_STATE =
      new int[] {android.R.attr.state_hovered};
  public static final int[] SELECTED_PRESSED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] SELECTED_HOVERED_FOCUSED_STATE =
      new int[] {
        android.R.attr.state_selected,
        android.R.attr.state_hovered,
        android.R.attr.state_focused
      };
  public static final int[] SELECTED_FOCUSED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_focused};
  public static final int[] SELECTED_HOVERED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_hovered};
  public static final int[] SELECTED_STATE =
      new int[] {android.R.attr.state_selected};
  public static final int[] ENABLED_PRESSED_STATE =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  @SuppressWarnings("all")
  public static ColorStateList fixTransparentDefault(ColorStateList colorStateList) {
    // A null input becomes a single-color transparent list, so callers never receive null.
    if (colorStateList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // On API 22 to 27, log a warning when the default color is transparent but the
    // enabled-pressed color is not.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      int defaultAlpha = Color.alpha(colorStateList.getDefaultColor());
      int pressedAlpha = Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0));
      // getColorForState was given 0 as its fallback, so a list with no pressed entry reads as
      // transparent and logs nothing.
      if (defaultAlpha == 0 && pressedAlpha != 0) {
        short seed = (short) (SeedProvider.seedValue() ^ 0xffffb0ff);
        short offset = (short) (SeedProvider.seedValue() ^ 0xffffca7e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          CharCodec mapper = CharCodec.forCodePoint(codePoint);
          codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + count) - offset);
          count++;
        }
        Log.w(LOG_TAG, new String(codes, 0, count));
      }
    }

    return colorStateList;
  }

  /**
   * On Lollipop and later there are two entries: selected states take the selected-pressed color
   * and all others take the pressed color. Earlier versions use ten entries, and the first spec
   * that matches wins, so more specific combinations come first. The plain selected entry and the
   * final catch-all are both transparent.
   */
  public static ColorStateList createStateList(ColorStateList colorStateList) {
    int[][] states;
    int[] colors;
    if (LOLLIPOP_OR_LATER) {
      states = new int[][] {SELECTED_STATE, StateSet.NOTHING};
      colors = new int[2];
      colors[0] = resolveColor(colorStateList, SELECTED_PRESSED_STATE);
      colors[1] = resolveColor(colorStateList, PRESSED_STATE);
    } else {
      // For example, a state of {selected, focused} fails the first two specs, because hovered or
      // pressed is missing, and matches SELECTED_FOCUSED.
      states =
          new int[][] {
            SELECTED_PRESSED_STATE,
            SELECTED_HOVERED_FOCUSED_STATE,
            SELECTED_FOCUSED_STATE,
            SELECTED_HOVERED_STATE,
            SELECTED_STATE,
            PRESSED_STATE,
            HOVERED_FOCUSED_STATE,
            FOCUSED_STATE,
            HOVERED_STATE,
            StateSet.NOTHING
          };
      colors =
          new int[] {
            resolveColor(colorStateList, SELECTED_PRESSED_STATE),
            resolveColor(colorStateList, SELECTED_HOVERED_FOCUSED_STATE),
            resolveColor(colorStateList, SELECTED_FOCUSED_STATE),
            resolveColor(colorStateList, SELECTED_HOVERED_STATE),
            0,
            resolveColor(colorStateList, PRESSED_STATE),
            resolveColor(colorStateList, HOVERED_FOCUSED_STATE),
            resolveColor(colorStateList, FOCUSED_STATE),
            resolveColor(colorStateList, HOVERED_STATE),
            0
          };
    }
    return new ColorStateList(states, colors);
  }

  /**
   * A null list gives transparent, and transparent stays at alpha 0 after doubling. Otherwise the
   * state's color is used, falling back to the default color.
   */
  public static int resolveColor(
      ColorStateList colorStateList, int[] state) {
    int color = colorStateList != null
                ? colorStateList.getColorForState(state, colorStateList.getDefaultColor())
                : Color.TRANSPARENT;
    return LOLLIPOP_OR_LATER ? doubleAlpha(color) : color;
  }

  /**
   * Returns true only when state_enabled appears together with at least one of focused, pressed or
   * hovered; {enabled, hovered} gives true, while {pressed} alone gives false.
   */
  public static boolean isInteractiveEnabled(int[] state) {
    boolean enabled = false;
    boolean interactive = false;
    for (int s : state) {
      if (s == android.R.attr.state_enabled) {
        enabled = true;
      } else if (s == android.R.attr.state_focused || s == android.R.attr.state_pressed || s == android.R.attr.state_hovered) {
        interactive = true;
      }
    }
    return enabled && interactive;
  }

  /**
   * Only alpha changes, capped at 255: alpha 64 becomes 128, and alpha 200 becomes 255 instead of
   * 400.
   */
  public static int doubleAlpha(int color) {
    return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
  }
}
