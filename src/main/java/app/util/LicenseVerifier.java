package app.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** DeviceGuardianUtils.checkPlayServices' check: Google Play services are installed, enabled and up to date. */
public class LicenseVerifier {

    public boolean checkLicense(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
