/*
 * Callback that is handed a Typeface once it has loaded.
 */
package app.util;

import android.graphics.Typeface;

public interface TypefaceListener {
   void onTypefaceLoaded(Typeface typeface);
}
