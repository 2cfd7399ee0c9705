/*
 * Works with a ClearTextEndIconDelegate, reading its watcher and focus listener through static
 * accessors so the same objects that were attached are the ones detached.
 */
package app.util;

import android.widget.EditText;

/** Removes the owner's text and focus listeners from the EditText in state 2. */
public class EditTextCleanup implements ProgressListener2 {
    public final ClearTextEndIconDelegate owner;

    public EditTextCleanup(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(FormFieldView view, int transitionState) {
        final EditText editText = view.getEditText();
        // A missing EditText or any other transition state leaves the listeners in place.
        if (editText != null && transitionState == 2) {
            editText.removeTextChangedListener(ClearTextEndIconDelegate.getTextWatcher(owner));
            // The focus listener is cleared only while it is still the delegate's own, so a
            // listener installed by other code is kept.
            if (editText.getOnFocusChangeListener() == ClearTextEndIconDelegate.getFocusChangeListener(owner)) {
                editText.setOnFocusChangeListener(null);
            }
        }
    }
}
