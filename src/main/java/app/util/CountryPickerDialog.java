/*
 * Shows a single-choice dialog listing the adapter's country entries, and on a tap writes that
 * country's display name and index back into the owning edit text and closes the dialog.
 * showDialog builds and shows a new dialog and keeps it in the dialog field, which dismissDialog
 * and isDialogShowing read. A tap goes through onClick, which ends with dismissDialog, so the
 * field returns to null.
 */
package app.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

public class CountryPickerDialog implements DialogInterface.OnClickListener
{
    /**
     * Delay, in milliseconds, before the runnable posted in showDialog runs on the list view.
     */
    public static final long SCROLL_DELAY_MS = 10L;
    public final CountrySelectorEditText owner;
    public final CountryIndexAdapter items;
    public AlertDialog dialog;
    
    public CountryPickerDialog(final CountrySelectorEditText owner, final CountryIndexAdapter items) {
        this.owner = owner;
        this.items = items;
    }
    
    public void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
    
    public boolean isDialogShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }
    
    /**
     * Does nothing when there is no adapter. The list is built with row 0 checked; n is handed
     * only to the delayed runnable, not to the builder.
     */
    public void showDialog(final int n) {
        if (this.items == null) {
            return;
        }
        (this.dialog = new AlertDialog.Builder(this.owner.getContext()).setSingleChoiceItems(this.items, 0, this).create()).setCanceledOnTouchOutside(true);
        final ListView listView = this.dialog.getListView();
        listView.setFastScrollEnabled(true);
        listView.setScrollbarFadingEnabled(false);
        // Because the runnable is posted with a delay, it runs after this method returns and after
        // show() below has been called.
        listView.postDelayed(new ListSelectionRunnable(this, listView, n), SCROLL_DELAY_MS);
        this.dialog.show();
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // n is the position of the tapped row in the adapter.
        final CountryLocale item = this.items.getItem(n);
        CountrySelectorEditText.storeCountryName(this.owner, item.getLocale().getDisplayCountry());
        this.owner.select(item.getIndex(), item.getLocale());
        this.dismissDialog();
    }
}
