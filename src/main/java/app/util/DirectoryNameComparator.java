/*
 * Compares folder names without regard to case, so "apps" sorts before "Backup" although upper
 * case sorts first in plain ordering.
 */
package app.util;

import java.util.Comparator;

/** Orders FolderPickerDialog's folders by name, ignoring case. */
public class DirectoryNameComparator implements Comparator<String> {
    public final FolderPickerDialog picker;

    public DirectoryNameComparator(FolderPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public int compare(String first, String second) {
        // Names that differ only in case, such as "Docs" and "docs", compare as 0.
        return first.compareToIgnoreCase(second);
    }
}
