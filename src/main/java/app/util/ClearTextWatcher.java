/*
 * Acts only after each text change, with the before and during callbacks left empty, and asks the
 * delegate to animate the clear icon toward shown or hidden.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows the clear-text icon while the focused field has text, hides it otherwise. */
public class ClearTextWatcher implements TextWatcher {
    public final ClearTextEndIconDelegate delegate;

    public ClearTextWatcher(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While the field shows suffix text, the icon's state is left as it is.
        if (delegate.view.getSuffixText() != null) {
            return;
        }
        // The target state is shown only when the field has focus and hasText accepts the edited
        // text, so typing into an unfocused field keeps the icon hidden.
        ClearTextEndIconDelegate.animateIconToState(delegate,
                delegate.view.hasFocus() && ClearTextEndIconDelegate.hasText(s));
    }
}
