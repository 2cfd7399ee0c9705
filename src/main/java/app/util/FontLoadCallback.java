/*
 * Responds to a font load result for a TextMeasurer: on failure, or on a load not reported as from
 * disk, it sets the measurer's dirty flag and, if its host reference still yields a view, calls
 * jumpToCurrentState on that view.
 */
package app.util;

import android.graphics.Typeface;

public class FontLoadCallback extends TypefaceCallbackBase {
    public final TextMeasurer owner;

    public FontLoadCallback(TextMeasurer owner) {
        this.owner = owner;
    }

    @Override // app.util.TypefaceCallbackBase
    public void onFontLoaded(Typeface tf, boolean fromDisk) {
        // A load reported as from disk leaves the measurer untouched.
        if (fromDisk) {
            return;
        }
        TextMeasurer.setDirtyFlag(this.owner, true);
        StatefulView count = (StatefulView) TextMeasurer.getHostRefOf(this.owner).get();
        if (count != null) {
            count.jumpToCurrentState();
        }
    }

    @Override // app.util.TypefaceCallbackBase
    public void onFontLoadFailed(int p) {
        TextMeasurer.setDirtyFlag(this.owner, true);
        StatefulView copy = (StatefulView) TextMeasurer.getHostRefOf(this.owner).get();
        if (copy != null) {
            copy.jumpToCurrentState();
        }
    }
}
