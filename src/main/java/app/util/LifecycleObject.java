package app.util;

import android.view.View;

/** The animated view an attach/detach callback reports to its {@link LifecycleListener2}. */
public class LifecycleObject extends LifecycleOwner {
    public LifecycleObject(View view) {
        super(view);
    }
}
