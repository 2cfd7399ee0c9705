/*
 * Lets code pass android.media.session.PlaybackState.CustomAction around as Object, and builds one
 * with its Builder. The import shadows this package's own PlaybackState enum within the file.
 */
package app.util;

import android.media.session.PlaybackState;
import android.os.Bundle;

/** Reads and makes framework custom playback actions passed as Objects. */
public final class PlatformBridge {
    private PlatformBridge() {
    }

    /**
     * getTitle returns the action id, getText the name and getFlags the icon resource; each throws
     * ClassCastException for anything but a CustomAction.
     */
    public static String getTitle(Object action) {
        return ((PlaybackState.CustomAction) action).getAction();
    }

    public static CharSequence getText(Object action) {
        return ((PlaybackState.CustomAction) action).getName();
    }

    public static int getFlags(Object action) {
        return ((PlaybackState.CustomAction) action).getIcon();
    }

    public static Bundle getExtras(Object action) {
        return ((PlaybackState.CustomAction) action).getExtras();
    }

    public static Object createPlatformObject(String action, CharSequence name, int icon, Bundle extras) {
        return new PlaybackState.CustomAction.Builder(action, name, icon).setExtras(extras).build();
    }
}
