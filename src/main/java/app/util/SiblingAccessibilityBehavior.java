/*
 * Hides a coordinator layout's other children from accessibility while the child expands, and
 * restores their recorded importance when it collapses. Siblings whose behavior is a
 * ScrimOverlayBehavior are left untouched. originalImportance is filled on expand and cleared
 * after restoring.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Hides sibling views of a coordinator layout from accessibility while the child is expanded,
 * and restores their previous importance when it collapses.
 */
@Deprecated
public class SiblingAccessibilityBehavior extends ExpandTransformationBehavior {
  /**
   * Holds saved importance values between an expand and the following collapse; null otherwise.
   */
  public Map<View, Integer> originalImportance;

  public SiblingAccessibilityBehavior() {
    super();
  }

  public SiblingAccessibilityBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public inUseCount createBehaviorConfig(Context context, boolean expand) {
    // The timing resource depends on whether the child is expanding or collapsing.
    int duration = expand ? IconIds2.iconTwentyOne : IconIds2.iconTwenty;
    inUseCount config = new inUseCount();

    config.timings = MotionSpecs.createFromResource(context, duration);
    config.positioning = new SizeRange(17, 0.0F, 0.0F);
    return config;
  }

  @Override
  public boolean onExpandedStateChange(
      View dependency,
      View child,
      boolean expanded,
      boolean animated) {
    // Siblings are updated before the superclass handles the state change.
    updateSiblingsAccessibility(child, expanded);

    return super.onExpandedStateChange(dependency, child, expanded, animated);
  }

  private void updateSiblingsAccessibility(View target, boolean nestedScrollStarted) {
    ViewParent parent = target.getParent();
    // Only children of a CoordinatorLayout have siblings to update.
    if (!(parent instanceof CoordinatorLayout)) {
      return;
    }

    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
    int childCount = coordinatorLayout.getChildCount();
    // The map is only created on API 16 and above, where getImportantForAccessibility exists, and
    // the put below is guarded the same way.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && nestedScrollStarted) {

      originalImportance = new HashMap<>(childCount);
    }
    for (int i = 0; i < childCount; i++) {
      View child = coordinatorLayout.getChildAt(i);
      boolean fabSibling =
          (child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)
              && (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior()
                  instanceof ScrimOverlayBehavior);

      // Skips the target itself and any scrim overlay sibling.
      if (child == target || fabSibling) {
        continue;
      }

      if (!nestedScrollStarted) {

        // Restores only siblings that were recorded; on older APIs the map is null and nothing is
        // restored.
        if (originalImportance != null && originalImportance.containsKey(child)) {
          ViewCompat.setImportantForAccessibility(child, originalImportance.get(child));
        }
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

          originalImportance.put(child, child.getImportantForAccessibility());
        }
        // Hides the sibling and all its descendants from accessibility services.
        ViewCompat.setImportantForAccessibility(
            child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
      }
    }
    // Dropping the map after restoring means the next expand records fresh values.
    if (!nestedScrollStarted) {
      originalImportance = null;
    }
  }
}
