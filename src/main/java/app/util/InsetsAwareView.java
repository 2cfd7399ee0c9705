package app.util;

import androidx.core.view.WindowInsetsCompat;

/** A view that adjusts itself to the window insets it is handed. */
public interface InsetsAwareView {
    WindowInsetsCompat onWindowInsetsChanged(WindowInsetsCompat insets);
}
