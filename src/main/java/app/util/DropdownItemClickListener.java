/*
 * Handles a click in a spinner's popup list. It stores the chosen item on the spinner, forwards
 * the click to the spinner's own listener when one is set, and then always dismisses the popup.
 */
package app.util;

import android.view.View;
import android.widget.AdapterView;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownSpinner popup;

    public DropdownItemClickListener(DropdownSpinner popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A negative position means there is no concrete row, so the popup's current selection is
        // used in place of the adapter item.
        Object item = position < 0 ? DropdownSpinner.getPopup(this.popup).getSelectedItem() : this.popup.getAdapter().getItem(position);
        DropdownSpinner.setSelectedValue(this.popup, item);
        AdapterView.OnItemClickListener oci = this.popup.getOnItemClickListener();
        if (oci != null) {
            View v = view;
            int i = position;
            long l = id;
            // If either the view or the position is missing, the view, position and id all come
            // from the popup's selection, so the forwarded values stay consistent with each other.
            if (view == null || position < 0) {
                v = DropdownSpinner.getPopup(this.popup).getSelectedView();
                i = DropdownSpinner.getPopup(this.popup).getSelectedItemPosition();
                l = DropdownSpinner.getPopup(this.popup).getSelectedItemId();
            }
            oci.onItemClick(DropdownSpinner.getPopup(this.popup).getListView(), v, i, l);
        }
        DropdownSpinner.getPopup(this.popup).dismiss();
    }
}
