/*
 * Click listener that empties the delegate controller's edit text, reading it fresh on each click
 * and doing nothing when that text is null.
 */
package app.util;

import android.text.Editable;
import android.view.View;

public class ClearTextListener implements View.OnClickListener {
    public final ClearTextEndIconDelegate binding;

    public ClearTextListener(ClearTextEndIconDelegate delegate) {
        this.binding = delegate;
    }

    @Override
    public void onClick(View view) {
        Editable text = this.binding.controller.getEditText().getText();
        if (text != null) {
            text.clear();
        }
    }
}
