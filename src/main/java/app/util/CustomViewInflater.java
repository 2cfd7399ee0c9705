/*
 * Hooks into AppCompat view inflation so that buttons, check boxes, radio buttons, text views and
 * auto-complete text views in layouts are built as the app's own tinted subclasses instead of the
 * stock AppCompat widgets. Each factory method passes the context and XML attributes straight to
 * the subclass constructor.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatViewInflater;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomViewInflater extends AppCompatViewInflater {
    /**
     * Any replacement returned here must still extend the AppCompat type that the override
     * declares.
     */
    @Override
    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new TintButton(context, attrs);
    }

    @Override
    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new TintCheckBox(context, attrs);
    }

    @Override
    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        return new TintedRadioButton(context, attrs);
    }

    @Override
    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new TintTextView(context, attrs);
    }

    @Override
    public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attrs) {
        return new TintAutoCompleteTextView(context, attrs);
    }
}
