package app.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/** Keyboard helpers of the sign-in fields. */
public final class TextWatcherHelper {
    private TextWatcherHelper() {
    }

    /** The keyboard's done action, or the enter key once released, tells the listener. */
    public static void attach(EditText editText, final OnDoneListener listener) {
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    listener.onDonePressed();
                }
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener.onDonePressed();
                return true;
            }
            return false;
        });
    }
}
