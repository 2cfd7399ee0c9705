/*
 * Keeps a tip's text, anchor and parent together with one TextView it configures: setAlignment
 * positions that view under the anchor, and getView builds a LayoutParams2 from this tip and
 * copies its text, gravity and typeface onto the view. The static getters expose the tip's fields
 * and the view's current state.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tip: the hint text under its anchor view, inside the anchor's parent. Its settings are read through
 * LayoutParams2; its view carries the reference id as tag, and a tap dismisses it through the
 * TextOverlayManager that shows it.
 */
public class TipPopup {
    private final Context context;
    private final View anchor;
    private final ViewGroup parent;
    private final String hint;
    private final int referenceId;
    /**
     * Handed out by getGravityMode; nothing here changes it after construction.
     */
    private int position = LayoutParams2.GRAVITY_MODE_ONE;
    private int align = LayoutParams2.ALIGN_ZERO;
    private int backgroundColor;
    /**
     * Always true, so isWrapped always reports the pointing bubble.
     */
    private final boolean arrow = true;
    private final int textGravity = LayoutParams2.ALIGN_ZERO;
    private final TextView view;

    public TipPopup(Context context, View anchor, ViewGroup parent, String hint, int referenceId) {
        this.context = context;
        this.anchor = anchor;
        this.parent = parent;
        this.hint = hint;
        this.referenceId = referenceId;
        view = new TextView(context);
        view.setTextColor(0xFFFFFFFF);
    }

    /**
     * The gravity is only stored; the margins ignore it. Both window positions are taken so their
     * difference is the anchor's offset inside the parent, and the anchor's height is added to the
     * top to sit the tip just below it. Example: anchor at (120, 300) with height 40 and parent at
     * (20, 100) give leftMargin 100 and topMargin 240.
     */
    public void setAlignment(int gravity) {
        align = gravity;
        int[] at = new int[2];
        int[] in = new int[2];
        anchor.getLocationInWindow(at);
        parent.getLocationInWindow(in);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = at[0] - in[0];
        params.topMargin = at[1] - in[1] + anchor.getHeight();
        view.setLayoutParams(params);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * Reapplies the current settings on every call and returns the same TextView, so repeated
     * calls reconfigure one view rather than create new ones.
     */
    public View getView() {
        LayoutParams2 params = new LayoutParams2(this);
        view.setText(params.getText());
        view.setGravity(params.resolveGravity());
        view.setTypeface(params.getTypeface());
        view.setTag(referenceId);
        ViewBackgrounds.applyBackground(view, params);
        return view;
    }

    public static Context getContext(TipPopup tip) {
        return tip.context;
    }

    public static View getAnchorView(TipPopup tip) {
        return tip.anchor;
    }

    public static ViewGroup getParentView(TipPopup tip) {
        return tip.parent;
    }

    public static CharSequence getText(TipPopup tip) {
        return tip.hint;
    }

    public static int getGravityMode(TipPopup tip) {
        return tip.position;
    }

    public static int getAlignMode(TipPopup tip) {
        return tip.align;
    }

    public static int getWidthMode(TipPopup tip) {
        // Falls back to WRAP_CONTENT while the view has no layout params, for example before
        // setAlignment has run.
        return tip.view.getLayoutParams() != null ? tip.view.getLayoutParams().width : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public static int getHeightMode(TipPopup tip) {
        return tip.view.getLayoutParams() != null ? tip.view.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Whether the tip points at its anchor (a square corner); without it the bubble is plain. */
    public static boolean isWrapped(TipPopup tip) {
        return tip.arrow;
    }

    /** The bubble's colour (LayoutParams2 keeps it as maxLines, and ViewBackgrounds tints with it). */
    public static int getMaxLines(TipPopup tip) {
        return tip.backgroundColor;
    }

    public static float getTextScale(TipPopup tip) {
        return tip.view.getTextScaleX();
    }

    public static int getGravity(TipPopup tip) {
        return tip.textGravity;
    }

    /**
     * Reports only the left padding.
     */
    public static int getPadding(TipPopup tip) {
        return tip.view.getPaddingLeft();
    }

    public static Typeface getTypeface(TipPopup tip) {
        return tip.view.getTypeface();
    }

    public static int getFlags(TipPopup tip) {
        return tip.view.getPaintFlags();
    }
}
