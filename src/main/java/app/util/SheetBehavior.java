package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The library's bottom-sheet behaviour, under the names the sheet dialog and its fragment use. */
public class SheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /** The sheet behaviour of a view laid out in a {@link CoordinatorLayout}. */
    @SuppressWarnings("unchecked")
    public static <V extends View> SheetBehavior<V> attachTo(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof SheetBehavior)) {
            throw new IllegalArgumentException(view + " has no sheet behaviour");
        }
        return (SheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }

    public void addSheetCallback(BottomSheetCallback callback) {
        addBottomSheetCallback(callback);
    }

    public static int getScrollPosition(SheetBehavior<?> behavior) {
        return behavior.getPeekHeight();
    }

    public static boolean isExpanded(SheetBehavior<?> behavior) {
        return behavior.isFitToContents();
    }

    public static boolean isVisible(SheetBehavior<?> behavior) {
        return behavior.getSkipCollapsed();
    }

    /** Moves the sheet to the given state. */
    public void startSettling(View child, int state) {
        setState(state);
    }
}
