/*
 * Static helpers over ViewCompat and the platform view classes: layout direction, elevation,
 * overlays, mapping a tint mode attribute value to a PorterDuff mode, window insets with saved
 * padding, and showing the soft keyboard for a text field.
 */
package app.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewOverlay;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.core.view.ViewCompat;

/** View helpers: layout direction, elevation, overlay, tint mode, insets and the soft keyboard. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isLayoutRtl(View view) {
        return isRtl(view);
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }

    /** Sum of the elevations of the view's ancestors. */
    public static float parentElevation(View view) {
        float elevation = 0f;
        // Climbs while the parent is a View; the view root is a ViewParent but not a View, so the
        // walk stops there. Ancestors with elevations 4 and 2 give 6.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            elevation += ViewCompat.getElevation((View) parent);
        }
        return elevation;
    }

    public static ViewOverlay getOverlay(View view) {
        return view.getOverlay();
    }

    /**
     * Values other than the six listed give defaultMode.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /** Hands window insets to the callback together with the padding the view had at this call. */
    public static void setDelegate(View view, final InsetsCallback callback) {
        // The padding is read once, here; each insets dispatch gets a new InsetsHolder made from
        // it, so the callback can change what it gets without altering the saved padding.
        final InsetsHolder initialPadding = new InsetsHolder(ViewCompat.getPaddingStart(view), view.getPaddingTop(),
                ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view,
                (v, insets) -> callback.onApplyWindowInsets(v, insets, new InsetsHolder(initialPadding)));
        // An attached view asks for insets now; otherwise the listener runs when insets are next
        // dispatched.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        }
    }

    public static void focusField(EditText editText) {
        editText.requestFocus();
        // Posting runs showKeyboard on a later pass of the message loop, after the focus request
        // has been handled.
        editText.post(() -> showKeyboard(editText));
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; then no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
