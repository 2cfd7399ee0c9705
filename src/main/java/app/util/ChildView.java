package app.util;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.appbar.AppBarLayout;

/** The scrolling header (app bar) whose children scroll with the content below it. */
public class ChildView extends AppBarLayout {
    public ChildView(Context context) {
        super(context);
    }

    public ChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
