/*
 * Handles a tap on an entry in the folder picker's list dialog and updates the picker's current
 * path from it. A trailing slash is stripped from the entry. The entry then either resets the path
 * to a fixed built value, moves the path up by cutting it at the last occurrence of a built string
 * str, reports a chosen file to the picker's listener and closes the dialog, or descends into the
 * entry. Every branch except the file case ends with refreshFrom, so the dialog shows the new
 * path.
 */
package app.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;

public class FileDialogClickListener implements DialogInterface.OnClickListener {
    public final FolderPickerDialog picker;

    public FileDialogClickListener(FolderPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The path is read before any change so that the descend step can check whether it already
        // ends with str.
        String oldPath = FolderPickerDialog.getCurrentPath(this.picker);
        AlertDialog selectedDialog = (AlertDialog) dialog;
        String fileChosen = "" + selectedDialog.getListView().getAdapter().getItem(which);
        // charAt throws StringIndexOutOfBoundsException for an empty entry. A trailing '/' is
        // removed so the name compares and joins without it.
        if (fileChosen.charAt(fileChosen.length() - 1) == '/') {
            fileChosen = fileChosen.substring(0, fileChosen.length() - 1);
        }
        if (fileChosen.equals(AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xfffff717)))) {
            FolderPickerDialog folderPickerDialog = this.picker;
            short nextInt = (short) (RandomBits.getSeed() ^ 0x150a);
            int[] codePoints = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                CharsetDecoderC codec = CharsetDecoderC.forChar(c);
                codePoints[i] = codec.encode(nextInt + nextInt + nextInt + i + codec.decode(c));
                i++;
            }
            FolderPickerDialog.setCurrentPath(folderPickerDialog, new String(codePoints, 0, i));
        } else {
            boolean equals = fileChosen.equals(StringDecoderC.decode("", (short) (SeedProvider.seedValue() ^ 0xffff96ed), (short) (SeedProvider.seedValue() ^ 0xffffd7bc)));
            short seedValue = (short) (SeededRandom.nextInt() ^ 0xffff9170);
            int[] otherCodePoints = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int count = 0;
            while (charCursor2.hasNext()) {
                int c = charCursor2.nextChar();
                CharsetDecoderC codec = CharsetDecoderC.forChar(c);
                otherCodePoints[count] = codec.encode(seedValue + count + codec.decode(c));
                count++;
            }
            String str = new String(otherCodePoints, 0, count);
            if (equals) {
                // A lastIndexOf result above zero means str occurs after the first character, so
                // the path is cut just before its last occurrence. At index 0, or when str is
                // absent, the path becomes str itself.
                if (FolderPickerDialog.getCurrentPath(this.picker).lastIndexOf(str) > 0) {
                    FolderPickerDialog.setCurrentPath(this.picker, FolderPickerDialog.getCurrentPath(this.picker).substring(0, FolderPickerDialog.getCurrentPath(this.picker).lastIndexOf(str)));
                } else {
                    FolderPickerDialog.setCurrentPath(this.picker, str);
                }
            } else {
                File sel = new File(FolderPickerDialog.getCurrentPath(this.picker), fileChosen);
                // Only an existing regular file ends the dialog; a directory or a name that is not
                // a file falls through to the descend step.
                if (sel.isFile()) {
                    if (FolderPickerDialog.getListener(this.picker) != null) {
                        FolderPickerDialog.getListener(this.picker).onChosenDir(sel.getPath());
                    }
                    dialog.dismiss();
                    return;
                }
                // str goes between path and name only when the old path does not already end with
                // it, so the two are joined by exactly one str.
                if (!oldPath.endsWith(str)) {
                    FolderPickerDialog.appendCurrentPath(this.picker, str);
                }
                FolderPickerDialog.appendCurrentPath(this.picker, fileChosen);
            }
        }
        // Rebuilds the dialog's list from the updated current path.
        FolderPickerDialog.refreshFrom(this.picker);
    }
}
