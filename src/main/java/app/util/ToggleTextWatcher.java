/*
 * Text watcher that acts only before a change. It sets the host's check box to the negation of
 * CheckBoxState.computeChecked; the other two callbacks do nothing.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

public class ToggleTextWatcher implements TextWatcher {
    public final CheckBoxState host;

    public ToggleTextWatcher(CheckBoxState host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        boolean checked = !CheckBoxState.computeChecked(this.host);
        host.checkBox.setChecked(checked);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
