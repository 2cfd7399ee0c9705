/*
 * Connects AndroidX window-insets callbacks to an InsetsAwareView: each onApplyWindowInsets call
 * passes the insets on and returns whatever the view gives back, ignoring the View argument.
 */
package app.util;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListenerAdapter implements OnApplyWindowInsetsListener {
    public final InsetsAwareView listener;

    public InsetsListenerAdapter(InsetsAwareView listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return listener.onWindowInsetsChanged(insets);
    }
}
