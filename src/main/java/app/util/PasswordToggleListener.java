/*
 * Click handler that switches an edit text between masked and plain display, according to the
 * owner's password-hidden state. It then restores the selection end it read before the switch. The
 * listener only reads the owner's state and never changes it.
 */
package app.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleListener implements View.OnClickListener {
    public final CheckBoxState owner;

    public PasswordToggleListener(CheckBoxState checkBoxState) {
        this.owner = checkBoxState;
    }

    @Override
    public void onClick(View view) {
        EditText editText = owner.tileHolder.getEditText();
        // Does nothing when the holder has no edit text.
        if (editText != null) {
            int selectionEnd = editText.getSelectionEnd();
            // If the owner reports the password hidden, masking is removed; otherwise the shared
            // PasswordTransformationMethod instance is installed.
            if (CheckBoxState.isPasswordHidden(this.owner)) {
                editText.setTransformationMethod(null);
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // getSelectionEnd gives -1 when there is no selection, and that value is not passed to
            // setSelection.
            if (selectionEnd >= 0) {
                editText.setSelection(selectionEnd);
            }
        }
    }
}
