/*
 * Handles a click on the date picker's confirm button. Each positive-button listener, in the set's
 * insertion order, receives the fragment's selection, read again for every listener. The fragment
 * is dismissed only after all listeners return.
 */
package app.util;

import android.view.View;

import java.util.LinkedHashSet;

public class DialogConfirmListener implements View.OnClickListener {
    public final DatePickerFragment fragment;

    public DialogConfirmListener(DatePickerFragment datePickerFragment) {
        this.fragment = datePickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        for (PositiveButtonClickListener listener : (LinkedHashSet<PositiveButtonClickListener>) DatePickerFragment.getPositiveButtonListeners(this.fragment)) {
            listener.onPositiveButtonClick(this.fragment.getSelection());
        }
        this.fragment.dismiss();
    }
}
