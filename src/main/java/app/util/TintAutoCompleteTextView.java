package app.util;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/** An auto-complete field inflated in place of AppCompat's (Material's). */
public class TintAutoCompleteTextView extends MaterialAutoCompleteTextView {
    public TintAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
