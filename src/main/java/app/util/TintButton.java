package app.util;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.button.MaterialButton;

/** A button inflated in place of AppCompat's (Material's). */
public class TintButton extends MaterialButton {
    public TintButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
