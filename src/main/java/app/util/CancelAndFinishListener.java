package app.util;

import android.content.DialogInterface;

/** "Cancel" on the settings dialog: without the permissions the screen closes. */
public class CancelAndFinishListener implements DialogInterface.OnClickListener {

   public final PermissionManager host;

   public CancelAndFinishListener(final PermissionManager host) {
      this.host = host;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      host.activity.finish();
   }
}
