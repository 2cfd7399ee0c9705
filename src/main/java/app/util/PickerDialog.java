package app.util;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

/** The dialog a date picker shows in, themed by the picker's theme. */
public class PickerDialog extends DialogFragment {
    public int themeResId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), themeResId != 0 ? themeResId : getTheme());
    }
}
