package app.util;

import android.app.Dialog;
import android.graphics.Rect;

/** Treats touches on the padding around a dialog's window as touches outside it. */
public class PaddingTouchListener extends InsetTouchListener {
    public PaddingTouchListener(Dialog dialog, Rect padding) {
        super(dialog, padding);
    }
}
