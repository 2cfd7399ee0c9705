/*
 * A dialog click handler that finishes the host's activity for any button, because the which
 * argument is ignored.
 */
package app.util;

import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

   public final PermissionManager host;

   public FinishOnClickListener(final PermissionManager host) {
      this.host = host;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      host.activity.finish();
   }
}
