/*
 * Touches inside the dialog's content area, shrunk by the background insets, go to the view as
 * usual. Any other touch goes to the dialog as an ACTION_OUTSIDE copy of the event, so the inset
 * margin acts like the area beyond the dialog.
 */
package app.util;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/** Treats touches on a dialog's inset margin as touches outside the dialog. */
public class InsetTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final Rect insets;

    public InsetTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insets = insets;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        // Example: content spanning x 0..1000 with left and right insets of 24 accepts x 24..976,
        // so a touch at x=10 counts as outside.
        RectF window = new RectF(insets.left + content.getLeft(), insets.top + content.getTop(),
                content.getRight() - insets.right, content.getBottom() - insets.bottom);
        if (window.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is altered, so the caller's event keeps its own action; the copy is recycled once
        // the dialog has seen it.
        MotionEvent outside = MotionEvent.obtain(event);
        outside.setAction(MotionEvent.ACTION_OUTSIDE);
        view.performClick();
        boolean handled = dialog.onTouchEvent(outside);
        outside.recycle();
        return handled;
    }
}
