package app.util;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.checkbox.MaterialCheckBox;

/** A check box inflated in place of AppCompat's (Material's). */
public class TintCheckBox extends MaterialCheckBox {
    public TintCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
