package app.util;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;

/**
 * A bottom bar that a floating button is anchored to: the bar learns the button's height, and the
 * button is placed by the bar's system-inset paddings and its end margin.
 */
public class AnchorView extends Toolbar {
    public int anchorHeight;
    public int bottomInset;
    public int leftInset;
    public int rightInset;
    public int endMargin;

    public AnchorView(Context context) {
        super(context);
    }

    public void setAnchorHeight(int height) {
        if (anchorHeight != height) {
            anchorHeight = height;
            requestLayout();
        }
    }

    public static int bottomPadding(AnchorView view) {
        return view.bottomInset;
    }

    public static int leftPadding(AnchorView view) {
        return view.leftInset;
    }

    public static int rightPadding(AnchorView view) {
        return view.rightInset;
    }

    public static int extraMargin(AnchorView view) {
        return view.endMargin;
    }
}
