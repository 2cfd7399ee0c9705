/*
 * Lets callers hold the platform MediaBrowser and its callbacks as plain Objects. Each helper
 * casts its argument to MediaBrowser or to the matching callback type and forwards the call, so a
 * wrong object fails with ClassCastException. Callbacks are first wrapped with
 * wrapConnectionCallback or wrapSubscriptionCallback, and the results are passed to
 * createMediaBrowser or subscribe3.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

/**
 * Static helpers that operate on {@link android.media.browse.MediaBrowser} instances passed as plain objects.
 */
public class MediaBrowserBridge3 {
    /**
     * Computed once in the static initializer, from two key providers combined with a fixed mask.
     */
    public static final String text;

    static {
        int seedValue = KeyProviderC.getKey() ^ (0xB698265 ^ 0x155E975E);
        short seedValue2 = (short) (SeedGenerator.getSeed() ^ seedValue);
        CharCursor charCursor = new CharCursor("");
        int[] codePoints = new int["".length()];
        int i = 0;
        while (charCursor.hasNext()) {
            int codeUnit = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codeUnit);
            codePoints[i] = category.decodeValue(category.encodeValue(codeUnit) - (seedValue2 + i));
            i++;
        }
        text = new String(codePoints, 0, i);
    }

    public static Object wrapConnectionCallback(BrowserConnectionCallback connectionHandler) {
        // Returned as Object so callers never name the platform callback type.
        return new ConnectionCallbackAdapter<>(connectionHandler);
    }

    public static Object createMediaBrowser(Context context, ComponentName componentName, Object obj, Bundle bundle) {
        // obj must be the object from wrapConnectionCallback, or the cast fails.
        return new MediaBrowser(context, componentName, (MediaBrowser.ConnectionCallback) obj, bundle);
    }

    public static void connect2(Object obj) {
        ((MediaBrowser) obj).connect();
    }

    public static void disconnect2(Object obj) {
        ((MediaBrowser) obj).disconnect();
    }

    public static boolean isConnected2(Object obj) {
        // The getters below read state that the platform only provides once connect2 has completed
        // a connection.
        return ((MediaBrowser) obj).isConnected();
    }

    public static ComponentName getServiceComponent2(Object obj) {
        return ((MediaBrowser) obj).getServiceComponent();
    }

    public static String getRoot2(Object obj) {
        return ((MediaBrowser) obj).getRoot();
    }

    public static Bundle getExtras4(Object obj) {
        return ((MediaBrowser) obj).getExtras();
    }

    public static Object getSessionToken3(Object obj) {
        return ((MediaBrowser) obj).getSessionToken();
    }

    public static Object wrapSubscriptionCallback(ErrorListener errorListener) {
        return new SubscriptionCallbackProxy<>(errorListener);
    }

    /**
     * obj2 must be the object from wrapSubscriptionCallback, or the cast fails.
     */
    public static void subscribe3(Object obj, String str, Object obj2) {
        ((MediaBrowser) obj).subscribe(str, (MediaBrowser.SubscriptionCallback) obj2);
    }

    public static void unsubscribe3(Object obj, String str) {
        ((MediaBrowser) obj).unsubscribe(str);
    }
}
