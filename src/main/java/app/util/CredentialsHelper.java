package app.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Helper class for dealing with credentials
 *
 */
public final class CredentialsHelper {
    // Disallow instantiation
    public CredentialsHelper() {
        short key = (short) (RandomBits.getSeed() ^ 0x68c1);
        short step = (short) (RandomBits.getSeed() ^ 0x527);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharTable table = CharTable.forCodePoint(codePoint);
            decoded[length] = table.charAt(table.indexOf(codePoint) - (length * step ^ key));
            length++;
        }
        throw new AssertionError(new String(decoded, 0, length));
    }

    /**
     * Determines whether compatible Google Play Services
     * are available on the device.
     *
     * @param context The application context
     */
    public static boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Gets the CredentialsClient associated with the context
     *
     * @param context The context with which to get CredentialsClient
     */
    public static CredentialsClient getCredentialsClient(Context context) {
        CredentialsOptions options = new CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build();
        return context instanceof Activity
                ? Credentials.getClient((Activity) context, options)
                : Credentials.getClient(context, options);
    }
}
