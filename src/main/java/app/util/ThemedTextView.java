/*
 * Text view that, unless the theme turns this off, takes its line height from a text appearance.
 * The constructor uses the appearance referenced by its attributes only when the view's own
 * attributes and style set no line height. setTextAppearance reapplies the line height on each
 * call. All constructors funnel into the four-argument one, which first wraps the context with a
 * theme overlay.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ThemedTextView extends AppCompatTextView {

    public ThemedTextView(Context context) {
        this(context, null);
    }

    public ThemedTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public ThemedTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public ThemedTextView(
            Context baseContext, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // After this call, getContext() returns the wrapped context, so the theme lookups below
        // see the overlay.
        super(ThemeOverlay.wrap(baseContext, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
        Context context = getContext();

        if (shouldApplyStyle(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height set directly on the view wins, so the text appearance is not
            // consulted.
            if (hasLineHeightAttrs(context, theme, attributeSet, defStyleAttr, defStyleRes)) {
                return;
            }

            int textAppearanceRes = readResourceId(theme, attributeSet, defStyleAttr, defStyleRes);
            // A value of -1 means no text appearance is referenced.
            if (textAppearanceRes != -1) {
                applyLineHeight(theme, textAppearanceRes);
            }
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (shouldApplyStyle(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    private void applyLineHeight(Resources.Theme theme, int resId) {
        TypedArray textAppearance = theme.obtainStyledAttributes(resId, ResourceIds55.TEXT_APPEARANCE_STYLEABLE);
        int lineHeight =
                readFirstAttr(
                        getContext(),
                        textAppearance,
                        ResourceIds55.LINE_HEIGHT_ATTR,
                        ResourceIds55.LINE_HEIGHT_FALLBACK_ATTR);
        // Recycled right after reading, since lineHeight is a plain int and stays valid
        // afterwards.
        textAppearance.recycle();
        // A negative result means neither attribute was present, so the current line height is
        // kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    public static boolean shouldApplyStyle(Context context) {
        // Defaults to true when the theme does not define the attribute.
        return ThemeAttributes.getBooleanAttr(context, ResourceIds25.ATTR_APPLY_THEME_STYLE, true);
    }

    public static int readFirstAttr(Context context, TypedArray a, int... attrs) {
        int i = 0;
        int attrResId = -1;
        // Tries each attribute in order and stops at the first non-negative value. Example: if the
        // first is missing (-1) and the second gives 24, the result is 24; if all are missing, the
        // result is -1.
        while (i < attrs.length && attrResId < 0) {
            attrResId = ColorStateLists.getColorAttr(context, a, attrs[i], -1);
            i++;
        }
        return attrResId;
    }

    public static boolean hasLineHeightAttrs(
            Context context, Resources.Theme theme, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                theme.obtainStyledAttributes(
                        attributeSet, ResourceIds55.THEMED_STYLEABLE, defStyleAttr, defStyleRes);
        int lineHeight =
                readFirstAttr(
                        context,
                        a,
                        ResourceIds55.LINE_HEIGHT_ATTR_COMPAT,
                        ResourceIds55.LINE_HEIGHT_FALLBACK_ATTR_COMPAT);
        a.recycle();
        // True when either line height attribute is found in the XML attributes, the default style
        // attribute or the default style resource.
        return lineHeight != -1;
    }

    public static int readResourceId(
            Resources.Theme theme, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                theme.obtainStyledAttributes(
                        attributeSet, ResourceIds55.THEMED_STYLEABLE, defStyleAttr, defStyleRes);
        int resourceId = a.getResourceId(ResourceIds55.LINE_HEIGHT_RES_ATTR, -1);
        a.recycle();
        return resourceId;
    }
}
