package app.util;

import android.view.ViewGroup;

/** A size the extended button changes to: its width, height and the layout params that hold it. */
public interface FabSize {
    int getWidth();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();
}
