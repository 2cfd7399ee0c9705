package app.util;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Finding the views and bounds a container transform animates between. */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /** The view with the id: the view itself, a child of it, or (when neither) one of its ancestors. */
    public static View findTargetView(View view, int id) {
        View found = view.findViewById(id);
        return found != null ? found : findAncestorById(view, id);
    }

    public static View findAncestorById(View view, int id) {
        View current = view;
        while (current != null && current.getId() != id) {
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        if (current == null) {
            throw new IllegalArgumentException(view.getResources().getResourceName(id));
        }
        return current;
    }

    /** The view's bounds in its parent. */
    public static RectF getParentBounds(View view) {
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** The view's bounds in the window's root view. */
    public static RectF getRootBounds(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static float getSize(RectF bounds) {
        return bounds.width() * bounds.height();
    }

    /** The shape with each corner made an absolute size for the bounds. */
    public static ShapeAppearance withBounds(ShapeAppearance shape, RectF bounds) {
        ShapeAppearanceModel m = shape.model;
        return new ShapeAppearance(m.toBuilder()
                .setTopLeftCornerSize(new AbsoluteCornerSize(m.getTopLeftCornerSize().getCornerSize(bounds)))
                .setTopRightCornerSize(new AbsoluteCornerSize(m.getTopRightCornerSize().getCornerSize(bounds)))
                .setBottomLeftCornerSize(new AbsoluteCornerSize(m.getBottomLeftCornerSize().getCornerSize(bounds)))
                .setBottomRightCornerSize(new AbsoluteCornerSize(m.getBottomRightCornerSize().getCornerSize(bounds)))
                .build());
    }

    /** The range that was set, or else the default one. */
    public static PointF2 combineRange(PointF2 range, PointF2 defaultRange) {
        return range != null ? range : defaultRange;
    }
}
