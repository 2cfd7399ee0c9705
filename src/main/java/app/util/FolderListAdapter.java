package app.util;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The entries (files, then folders) of the folder FolderPickerDialog shows. */
public class FolderListAdapter extends ArrayAdapter<String> {
    public final FolderPickerDialog picker;

    public FolderListAdapter(FolderPickerDialog picker, Context context, int resource, int textViewResourceId, List<String> items) {
        super(context, resource, textViewResourceId, items);
        this.picker = picker;
    }
}
