/*
 * Handles network availability changes for the admin login screen. Every change is logged. Once
 * the network is available, an auth object exists and the stored user role is nonzero, it logs
 * that role, signs out and sets the signed-in role to 0.
 */
package app.util;

import com.zebra.mdna.dg.AdminLoginActivity;
import com.zebra.mdna.dg.DeviceGuardianApp;

public class NetworkStateListener implements BooleanListener {
    public final AdminLoginActivity activity;

    public NetworkStateListener(final AdminLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(boolean isNetworkAvailable) {
        Logger3.log(AdminLoginActivity.TAG, CryptoUtils.decodeWithKeyTable("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcdda), (short) (SeedGenerator.getSeedInt() ^ 0xffff925f)) + isNetworkAvailable);
        // All three conditions must hold: the network is up, there is an auth object to call
        // signOut on, and the stored role is nonzero.
        if (isNetworkAvailable && AdminLoginActivity.getAuth() != null
                && AppPreferences2.getUserRole(DeviceGuardianApp.appContext) != 0) {
            String tag = AdminLoginActivity.TAG;
            StringBuilder builder = new StringBuilder();
            short seed = (short) (AppSeedSource.getSeed() ^ 0xffffe1c8);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            // Decode the message prefix one code point at a time
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Each code point value is shifted by the seed XORed with its position, then
                // mapped back through its codec.
                codePoints[i] = mapper.fromValue((seed ^ i) + mapper.toValue(codePoint));
                i++;
            }
            Logger3.write(tag, builder.append(new String(codePoints, 0, i)).append(AppPreferences2.getUserRole(DeviceGuardianApp.appContext)).toString(), 0);
            AdminLoginActivity.getAuth().signOut();
            AdminLoginActivity.setSignedInUserRole(0);
        }
    }
}
