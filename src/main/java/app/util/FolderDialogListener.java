package app.util;

/** Told the path chosen in a FolderPickerDialog. */
public interface FolderDialogListener {
    void onChosenDir(String chosenDir);
}
