/*
 * Click handler for a date picker dialog. It forwards the click to each listener registered with
 * the dialog, in the LinkedHashSet's insertion order, and then dismisses the dialog.
 */
package app.util;

import android.view.View;

import java.util.LinkedHashSet;

public class DismissClickListener2 implements View.OnClickListener {
    public final DatePickerFragment dialog;

    public DismissClickListener2(DatePickerFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        for (View.OnClickListener listener : (LinkedHashSet<View.OnClickListener>) DatePickerFragment.getClickListeners(this.dialog)) {
            listener.onClick(view);
        }
        this.dialog.dismiss();
    }
}
