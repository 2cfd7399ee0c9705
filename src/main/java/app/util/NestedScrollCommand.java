/*
 * Turns an accessibility action into a nested pre-scroll by dy on a ScrollingBehavior, using the
 * stored parent, child and target views.
 */
package app.util;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public class NestedScrollCommand implements AccessibilityViewCommand {
    public final ScrollingBehavior behavior;
    public final CoordinatorLayout parent;
    public final ChildView child;
    public final View target;
    public final int dy;

    public NestedScrollCommand(ScrollingBehavior behavior, CoordinatorLayout parent, ChildView child, View target, int dy) {
        this.behavior = behavior;
        this.parent = parent;
        this.child = child;
        this.target = target;
        this.dy = dy;
    }

    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // dx is 0 and the consumed array is a fresh throwaway. TYPE_NON_TOUCH marks the scroll as
        // not coming from touch. The view and arguments are ignored, and the command always
        // reports success.
        this.behavior.onNestedPreScroll(this.parent, this.child, this.target, 0, this.dy, new int[]{0, 0}, ViewCompat.TYPE_NON_TOUCH);
        return true;
    }
}
