package app.util;

import android.content.Context;
import com.google.android.material.button.MaterialButton;

/** A button of a toggle group that can be checked (Material's button). */
public class CheckableItemView extends MaterialButton {
    public CheckableItemView(Context context) {
        super(context);
    }
}
