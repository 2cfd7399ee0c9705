package app.util;

import android.view.View;

/**
 * Animates a single view.
 */
public interface ViewAnimator {
    void animate(View view);

}
