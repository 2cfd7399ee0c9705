package app.util;

import android.widget.EditText;

/** Binds the clear-text icon to a newly attached edit text: visible when it has text, not a toggle. */
public class ClearTextBinder implements Binder3 {
    public final ClearTextEndIconDelegate delegate;

    public ClearTextBinder(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bind(FormFieldView field) {
        EditText editText = field.getEditText();
        field.setEndIconVisible(editText.hasFocus() && ClearTextEndIconDelegate.hasText(editText.getText()));
        field.setEndIconCheckable(false);
        editText.setOnFocusChangeListener(ClearTextEndIconDelegate.getFocusChangeListener(delegate));
        editText.removeTextChangedListener(ClearTextEndIconDelegate.getTextWatcher(delegate));
        editText.addTextChangedListener(ClearTextEndIconDelegate.getTextWatcher(delegate));
    }
}
