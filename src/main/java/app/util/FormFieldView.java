package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;

/**
 * A text field layout (the Material one) with the names this code gives its parts: the hint label,
 * the helper/error indicators and the end icon.
 */
public class FormFieldView extends Owner2 {
    /** The floating hint label; its expansion runs from 0 (collapsed) to 1 (expanded). */
    public final FormFieldView labelHelper = this;
    /** The view that a deferred layout pass lays out again: the field with its edit text. */
    public final FormFieldView view = this;
    public float expansionFraction = 1f;
    public boolean indicatorAnimated;

    public FormFieldView(Context context) {
        super(context);
    }

    public FormFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpansionFraction(Float fraction) {
        expansionFraction = fraction;
        invalidate();
    }

    public void showError(CharSequence error) {
        setError(error);
    }

    /** Redraws the field's background for its current error state. */
    public void refreshLayout() {
        refreshDrawableState();
        invalidate();
    }

    /** Lays the field out again after an indicator was added, removed or changed. */
    public void notifyLayoutChanged() {
        requestLayout();
    }

    public void setIndicatorAnimated(boolean animated) {
        indicatorAnimated = animated;
    }

    /** Applies a text appearance to an indicator view. */
    public void setIndicatorTextAppearance(TextView view, int resId) {
        TextViewCompat.setTextAppearance(view, resId);
    }

    /** Shows the end icon. */
    public void setEditable(boolean visible) {
        setEndIconVisible(visible);
    }

    /** Makes the end icon a toggle. */
    public void setSelectable(boolean checkable) {
        setEndIconCheckable(checkable);
    }

}
