/*
 * Callback that receives a view together with the left, top, right and bottom bounds to apply to
 * it.
 */
package app.util;

import android.view.View;

public interface ViewLayoutListener {
    void applyLayout(View view, int left, int top, int right, int bottom);
}
