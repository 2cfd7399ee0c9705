package app.util;

/** Told when a chip of a group is checked or unchecked. */
public interface CheckedListener {
    void onCheckedChanged(CheckableChip chip, boolean isChecked);
}
