package app.util;

import android.graphics.Rect;
import android.os.Build;

/** Placing a badge over its anchor view. */
public final class BadgeLayout {
    /** Before API 18 the anchor's bounds are taken in its parent's coordinates. */
    public static final boolean offsetWithParent = Build.VERSION.SDK_INT < 18;

    private BadgeLayout() {
    }

    public static void setBadgeBounds(Rect bounds, float centerX, float centerY, float halfWidth, float halfHeight) {
        bounds.set((int) (centerX - halfWidth), (int) (centerY - halfHeight), (int) (centerX + halfWidth),
                (int) (centerY + halfHeight));
    }
}
