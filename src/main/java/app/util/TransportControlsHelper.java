/*
 * Forwards a play-from-URI request, with its extras, to media session transport controls that
 * arrive typed as Object. An argument that is not a TransportControls fails the cast with
 * ClassCastException.
 */
package app.util;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

public class TransportControlsHelper {
    public static void playFromUri2(Object transportControlsObj, Uri uri, Bundle extras) {
        MediaController.TransportControls transportControls = (MediaController.TransportControls) transportControlsObj;
        transportControls.playFromUri(uri, extras);
    }
}
