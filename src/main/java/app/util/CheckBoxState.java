package app.util;

import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import androidx.appcompat.content.res.AppCompatResources;
import com.zebra.mdna.dg.R;

/** End icon delegate of a password field: a toggle that shows or hides the password. */
public class CheckBoxState extends ViewController {
    public final FormFieldView tileHolder;
    public final CheckableState checkBox;
    public final TextWatcher watcher = new ToggleTextWatcher(this);

    public CheckBoxState(FormFieldView field) {
        super(field);
        this.tileHolder = field;
        this.checkBox = field.getCheckableState();
    }

    @Override
    public void onBind() {
        tileHolder.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        tileHolder.setEndIconContentDescription(tileHolder.getResources().getText(R.string.password_toggle_content_description));
        tileHolder.setEndIconOnClickListener(new PasswordToggleListener(this));
        tileHolder.addEndIconTouchListener(new CheckBoxBinder(this));
        tileHolder.addEndIconStateListener(new PasswordToggleHandler(this));
    }

    /** Whether the field hides its text as a password. */
    public static boolean isPasswordHidden(CheckBoxState state) {
        EditText editText = state.tileHolder.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    public static boolean isChecked(CheckBoxState state) {
        return isPasswordHidden(state);
    }

    public static boolean computeChecked(CheckBoxState state) {
        return isPasswordHidden(state);
    }

    public static TextWatcher createWatcher(CheckBoxState state) {
        return state.watcher;
    }

    public static TextWatcher getWatcher(CheckBoxState state) {
        return state.watcher;
    }
}
