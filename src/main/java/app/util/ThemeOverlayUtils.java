/*
 * Resolves a view's theme overlay from its attributes and wraps the context with it. wrapContext
 * reads the overlay attribute through readThemeResId; if it is set and is not already the
 * wrapper's theme, it creates a ContextThemeWrapper. It then layers the theme that readStyleResId
 * reads from the same attributes on top.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {

  /**
   * Index 0 is android:theme and index 1 is the app theme attribute; readStyleResId reads them by
   * these positions.
   */
  public static final int[] ATTRS_THEME =
      new int[] {
        android.R.attr.theme, ResourceIds25.appTheme
      };
  public static final int[] ATTRS_STYLE =
      new int[] {
        ResourceIds25.themeOverlay
      };

  /**
   * Wraps the context in a ContextThemeWrapper with the overlay theme read from the attributes,
   * unless it already carries that theme.
   */
  public static Context wrapContext(Context baseContext, AttributeSet attrs, int defStyleAttr,
  		int defStyleRes) {
    int themeId = readThemeResId(baseContext, attrs, defStyleAttr, defStyleRes);
    boolean isContextThemeWrapper =
        baseContext instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) baseContext).getThemeResId() == themeId;
    // Example: an overlay id of 0 returns baseContext untouched, and so does an overlay equal to
    // the wrapper's current theme.
    if (themeId != 0 && !isContextThemeWrapper) {
      Context themedContext = new ContextThemeWrapper(baseContext, themeId);
      int themedStyle = readStyleResId(baseContext, attrs);
      if (themedStyle != 0) {
        // Passing force as true lets the view's own theme override values set by the overlay.
        themedContext.getTheme().applyStyle(themedStyle, true);
      }
      return themedContext;
    }
    return baseContext;
  }

  public static int readStyleResId(Context context, AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs, ATTRS_THEME);
    int themeId = array.getResourceId(0, 0); // Read android:theme
    int appThemeId = array.getResourceId(1, 0);
    // The TypedArray is recycled only after both ids have been read from it.
    array.recycle();
    // Without android:theme, fall back to the second theme attribute
    if (themeId == 0) {
      themeId = appThemeId;
    }
    return themeId;
  }

  public static int readThemeResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, ATTRS_STYLE, defStyleAttr, defStyleRes);
    int themeId = a.getResourceId(0, 0);
    a.recycle();
    return themeId;
  }
}
