package app.util;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/** Applies window insets to a view, given the padding the view had before any insets. */
public interface InsetsCallback {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InsetsHolder initialPadding);
}
