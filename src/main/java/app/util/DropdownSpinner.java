package app.util;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

/** A text field that picks its value from a drop-down list. */
public class DropdownSpinner extends AppCompatAutoCompleteTextView {
    public final ListPopupWindow popup;

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setOnItemClickListener(new DropdownItemClickListener(this));
    }

    public static ListPopupWindow getPopup(DropdownSpinner spinner) {
        return spinner.popup;
    }

    /** Shows the picked item as the field's text, without filtering the list by it. */
    public static void setSelectedValue(DropdownSpinner spinner, Object item) {
        spinner.setText(spinner.convertSelectionToString(item), false);
    }
}
