package app.util;

import android.content.Context;
import android.util.AttributeSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;

/** Moves its scrolling header with nested scrolls, and to an offset an animation gives it. */
public class ScrollingBehavior extends AppBarLayout.Behavior {
    public ScrollingBehavior() {
    }

    public ScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyOffset(CoordinatorLayout parent, ChildView child, int offset) {
        setTopAndBottomOffset(offset);
    }
}
