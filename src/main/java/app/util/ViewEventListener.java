/*
 * Callbacks for a change of position and for a click on a view.
 */
package app.util;

import android.view.View;

public interface ViewEventListener {
    void onPositionChanged(int position);
    void onViewClicked(View view);
}
