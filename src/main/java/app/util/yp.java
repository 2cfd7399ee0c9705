package app.util;

import android.view.View;

/** Animates a view when its item appears. */
public interface yp {
    void animate(View view);
}
