package app.util;

import android.view.View;

/** Gives a transition the view that shows a loaded item. */
public interface DrawableHost2 {
    View getView();
}
