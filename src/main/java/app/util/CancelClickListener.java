package app.util;

import android.view.View;

/**
 * Cancels its {@link CancelableDialog} on click when the dialog is cancelable, showing and
 * allows cancelling on click.
 */
public class CancelClickListener implements View.OnClickListener {
   public final CancelableDialog dialog;

   public CancelClickListener(CancelableDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      if (dialog.cancelable && dialog.isShowing()
            && dialog.shouldCancelOnClick()) {
         dialog.cancel();
      }
   }
}
