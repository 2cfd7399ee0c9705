package app.util;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.textview.MaterialTextView;

/** A text view inflated in place of AppCompat's (Material's). */
public class TintTextView extends MaterialTextView {
    public TintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
