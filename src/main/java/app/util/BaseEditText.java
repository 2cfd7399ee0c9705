/*
 * Abstract AppCompatEditText that only passes on its code constructor and its XML constructor
 * (context plus attributes); subclasses supply the behaviour.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** An editable text field (AppCompat's). */
public abstract class BaseEditText extends AppCompatEditText {
    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
