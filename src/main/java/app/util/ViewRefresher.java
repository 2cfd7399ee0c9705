package app.util;

import android.view.View;

public final class ViewRefresher {
    private ViewRefresher() {
    }

    /** Lays the view out and draws it again. */
    public static void refresh(View view) {
        view.requestLayout();
        view.invalidate();
    }
}
