package app.util;

import com.google.android.material.internal.CheckableImageButton;

/** The end icon of a text field, which can be a toggle. */
public class CheckableState {
    public final CheckableImageButton button;

    public CheckableState(CheckableImageButton button) {
        this.button = button;
    }

    public void setChecked(boolean checked) {
        button.setChecked(checked);
    }

    public boolean isChecked() {
        return button.isChecked();
    }
}
