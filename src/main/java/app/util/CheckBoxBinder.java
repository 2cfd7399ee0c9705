/*
 * Prepares a form field view for a checkbox state: it enables editing and selection, sets the
 * checkbox to the negation of the state's checked flag, then attaches a text watcher built from
 * that state.
 */
package app.util;

import android.widget.EditText;

public class CheckBoxBinder implements Binder3 {

    public final CheckBoxState owner;

    public CheckBoxBinder(CheckBoxState owner) {
        this.owner = owner;
    }

    @Override
    public void bind(FormFieldView fvh) {
        EditText editText = fvh.getEditText();
        fvh.setEditable(true);
        fvh.setSelectable(true);

        owner.checkBox.setChecked(!CheckBoxState.isChecked(owner));
        // The watcher is removed before it is added so that a rebind replaces it instead of
        // stacking a second one, which only holds if createWatcher returns the same or an equal
        // watcher.
        editText.removeTextChangedListener(CheckBoxState.createWatcher(owner));
        editText.addTextChangedListener(CheckBoxState.createWatcher(owner));
    }
}
