package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
    public MarginParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public MarginParams(int width, int height) {
        super(width, height);
    }

    public MarginParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public MarginParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
