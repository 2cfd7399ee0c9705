package app.util;

import android.widget.ListView;

/**
 * Runnable used to set the {@link android.widget.ListView}
 * to a particular item in the list
 */
public class ListSelectionRunnable implements Runnable {

    public final ListView listView;
    public final int position;
    public final CountryPickerDialog owner;

    /**
     * @param listView listView reference
     * @param position the new selected position
     */
    public ListSelectionRunnable(CountryPickerDialog owner, ListView listView, int position) {
        this.owner = owner;
        this.listView = listView;
        this.position = position;
    }

    @Override
    public void run() {
        listView.setSelection(position);
    }
}
