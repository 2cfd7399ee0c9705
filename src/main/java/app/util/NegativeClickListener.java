package app.util;

import android.content.DialogInterface;

/** "No" on the permission rationale: the missing permissions are asked for again. */
public class NegativeClickListener implements DialogInterface.OnClickListener {

   public final PermissionManager host;

   public NegativeClickListener(final PermissionManager host) {
      this.host = host;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      host.requestMissingPermissions();
   }
}
