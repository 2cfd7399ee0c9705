package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageButton;

/** A floating button anchored to a bottom bar. */
public class AnchoredView extends ImageButton {
    public AnchoredView(Context context) {
        super(context);
    }

    /** The button's measured bounds. */
    public void setAnchorBounds(Rect rect) {
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
