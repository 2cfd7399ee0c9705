/*
 * Dialog button handler that cancels the dialog and builds an intent whose action and URI scheme
 * are decoded constants and whose data names this app's package. It launches that intent from the
 * owner's activity with request code 100, so the result returns to that activity.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Click listener that closes the dialog and starts an activity for this app's package, waiting
 * for its result.
 */
public class PackageIntentClickListener implements DialogInterface.OnClickListener {

  public final PermissionManager owner;

  public PackageIntentClickListener(final PermissionManager owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();

    final Intent intent =
        new Intent(
            JarVerifier.decodeWithDoubleKey(
                "",
                (short) (RandomBits.getSeed() ^ 0x186b)));
    String packageName = owner.context.getPackageName();
    Uri uri = Uri.fromParts(
        JarVerifier.decodeWithTable(
            "",
            (short) (MersenneTwister.getSeedInt() ^ 0xffff9035)),
        packageName, null);
    intent.setData(uri);

    Activity activity = owner.activity;
    // Any exception from the launch hook is swallowed so the activity still starts.
    try {
      ActivityLaunchHook.onLaunch();
    } catch (Exception e) {
    }
    activity.startActivityForResult(intent, 100);
  }
}
