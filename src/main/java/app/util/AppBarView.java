package app.util;

import android.content.Context;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.List;

/** A bottom bar with a floating button anchored to it; it hides on scroll when set to. */
public class AppBarView extends AnchorView {
    public boolean hideOnScroll;
    public ScrollChildView anchoredChild;

    public AppBarView(Context context) {
        super(context);
    }

    public boolean isScrollable() {
        return hideOnScroll;
    }

    /** The sibling view anchored to this bar, if any. */
    public static View getAnchoredView(AppBarView bar) {
        if (!(bar.getParent() instanceof CoordinatorLayout)) {
            return null;
        }
        List<View> dependents = ((CoordinatorLayout) bar.getParent()).getDependents(bar);
        for (View view : dependents) {
            if (view instanceof AnchoredView) {
                return view;
            }
        }
        return null;
    }

    public static void setAnchoredChild(AppBarView bar, ScrollChildView child) {
        bar.anchoredChild = child;
    }

    /** Moves the anchored button to where the bar's layout puts it. */
    public static void updateAnchor(AppBarView bar) {
        if (bar.anchoredChild != null) {
            bar.anchoredChild.setTranslationY(-bar.anchorHeight / 2f);
        }
    }
}
