package app.util;

import android.content.Context;

/** The floating button of a bottom bar, which moves with the bar while the content scrolls. */
public class ScrollChildView extends AnchoredView {
    public ScrollChildView(Context context) {
        super(context);
    }
}
