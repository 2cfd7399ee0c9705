/*
 * Sorts names without regard to case, so apple comes before Banana; a plain compareTo would put
 * Banana first because uppercase letters sort earlier.
 */
package app.util;

import java.util.Comparator;

/** Orders FolderPickerDialog's files by name, ignoring case. */
public class FileNameComparator implements Comparator<String> {
    public final FolderPickerDialog picker;

    public FileNameComparator(FolderPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public int compare(String first, String second) {
        return first.compareToIgnoreCase(second);
    }
}
