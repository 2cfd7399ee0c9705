package app.util;

import android.content.Context;
import android.view.View;
import androidx.customview.widget.ExploreByTouchHelper;

/** A view whose parts are virtual views, reported to accessibility through its touch helper. */
public class VirtualViewHost extends View {
    public ExploreByTouchHelper touchHelper;

    public VirtualViewHost(Context context) {
        super(context);
    }

    public static ExploreByTouchHelper getTouchHelper(VirtualViewHost host) {
        return host.touchHelper;
    }
}
