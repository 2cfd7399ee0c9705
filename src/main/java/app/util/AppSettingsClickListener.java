package app.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens this app's system settings page, where permissions that were denied for good can be granted. */
public class AppSettingsClickListener implements DialogInterface.OnClickListener {

   public final PermissionManager host;

   public AppSettingsClickListener(final PermissionManager host) {
      this.host = host;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.fromParts("package", host.activity.getPackageName(), null));
      host.activity.startActivity(intent);
   }
}
