package app.util;

import android.view.ViewGroup;

/** A {@link FabSize} that makes new layout params for its size. */
public interface LayoutSpec extends FabSize {
    ViewGroup.LayoutParams createLayoutParams();

    @Override
    default ViewGroup.LayoutParams getLayoutParams() {
        return createLayoutParams();
    }
}
