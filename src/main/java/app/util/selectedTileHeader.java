package app.util;

import android.graphics.Typeface;

/** Takes a typeface once it has loaded. */
public interface selectedTileHeader {
    void applyTypeface(Typeface typeface);
}
