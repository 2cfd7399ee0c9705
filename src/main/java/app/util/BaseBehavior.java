package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

/** Hides its bottom view while the content scrolls down and shows it when it scrolls up (Material's). */
public class BaseBehavior<V extends View> extends HideBottomViewOnScrollBehavior<V> {
    public BaseBehavior() {
    }

    public BaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
