/*
 * Adds the system window's bottom inset to the recorded bottom padding and applies it to the view,
 * returning the insets unconsumed so other listeners still see them.
 */
package app.util;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class BottomInsetsListener implements InsetsCallback {
    public final NavigationHost host;

    public BottomInsetsListener(NavigationHost navigationHost) {
        this.host = navigationHost;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InsetsHolder initialPadding) {
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        initialPadding.applyToView(view);
        return insets;
    }
}
