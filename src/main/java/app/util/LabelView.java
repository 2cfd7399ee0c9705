package app.util;

import android.content.Context;
import android.widget.Button;

/** The button above a calendar that names the month in view and switches between days and years. */
public class LabelView extends Button {
    public LabelView(Context context) {
        super(context);
    }
}
