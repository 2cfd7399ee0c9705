/*
 * Forwards one styled-attribute lookup to AttributeReader with the caller's arguments unchanged;
 * per Android's rule, the returned TypedArray should be recycled after use.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyledAttributes {
    private StyledAttributes() {
    }

    public static TypedArray obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr,
            int defStyleRes) {
        return AttributeReader.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes);
    }
}
