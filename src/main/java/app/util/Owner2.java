package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zebra.mdna.dg.R;

/**
 * A text field as its end icon delegates see it: the Material text field with its end icon, and the
 * names the delegates give to setting up and clearing that icon.
 */
public abstract class Owner2 extends TextInputLayout {
    public Owner2(Context context) {
        super(context);
    }

    public Owner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Owner2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static View getInputView(Owner2 field) {
        return field.findViewById(R.id.text_input_end_icon);
    }

    public CheckableState getCheckableState() {
        return new CheckableState((CheckableImageButton) getInputView(this));
    }

    /** Shows or hides the end icon. */
    public void setVisible(boolean visible) {
        setEndIconVisible(visible);
    }

    public void applyState(boolean visible) {
        setEndIconVisible(visible);
    }

    public void setTitle(OnClickListener listener) {
        setEndIconOnClickListener(listener);
    }

    public void setSubtitle(OnLongClickListener listener) {
        setEndIconOnLongClickListener(listener);
    }

    public void clearFirstListener(OnClickListener listener) {
        setEndIconOnClickListener(listener);
    }

    public void clearSecondListener(Drawable icon) {
        setEndIconDrawable(icon);
    }

    public void clearThirdListener(CharSequence description) {
        setEndIconContentDescription(description);
    }

    /** Runs the binder each time an edit text is attached to this field. */
    public void addEndIconTouchListener(final Binder3 binder) {
        addOnEditTextAttachedListener(layout -> binder.bind((FormFieldView) layout));
    }

    /** Tells the listener which end icon mode this field had before each change of mode. */
    public void addEndIconStateListener(final ProgressListener2 listener) {
        addOnEndIconChangedListener((layout, previousIcon) -> listener.onProgress((FormFieldView) layout, previousIcon));
    }
}
