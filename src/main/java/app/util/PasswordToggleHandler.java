/*
 * Progress listener that acts only when the reported value is 1. It then masks the form field's
 * text with the password transformation and detaches the listener's text watcher. Other values,
 * and fields with no EditText, are left unchanged.
 */
package app.util;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleHandler implements ProgressListener2 {

    public final CheckBoxState listener;

    public PasswordToggleHandler(final CheckBoxState listener) {
        this.listener = listener;
    }


    @Override
    public void onProgress(final FormFieldView formFieldView, final int getProgress) {
        final EditText editText = formFieldView.getEditText();
        if (editText != null) {
            if (getProgress == 1) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.removeTextChangedListener(CheckBoxState.getWatcher(listener));
            }
        }
    }


}
