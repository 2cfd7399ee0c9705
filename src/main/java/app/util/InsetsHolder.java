/*
 * Holds padding as start/top/end/bottom, so it follows layout direction; a holder captured before
 * insets can be copied and later reapplied through ViewCompat.setPaddingRelative to restore or
 * rebase a view's padding.
 */
package app.util;

import android.view.View;
import androidx.core.view.ViewCompat;

/** A view's relative padding, recorded before window insets are added to it. */
public class InsetsHolder {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InsetsHolder(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public InsetsHolder(InsetsHolder other) {
        this(other.start, other.top, other.end, other.bottom);
    }

    public void applyToView(View view) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
