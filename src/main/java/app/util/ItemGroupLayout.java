package app.util;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of checkable buttons. */
public class ItemGroupLayout extends LinearLayout {
    public ItemGroupLayout(Context context) {
        super(context);
    }
}
