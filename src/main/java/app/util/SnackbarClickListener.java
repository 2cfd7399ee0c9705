/*
 * Click listener that dismisses the MessageBar it was created with, whichever view is clicked.
 */
package app.util;

import android.view.View;

public class SnackbarClickListener implements View.OnClickListener {
    public final MessageBar snackbar;

    public SnackbarClickListener(final MessageBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
