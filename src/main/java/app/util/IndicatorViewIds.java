/*
 * Holds the resource ids of a text input's error view and helper text view.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class IndicatorViewIds {
    public static final int errorViewId = R.id.textinput_error;
    public static final int helperViewId = R.id.textinput_helper_text;

    private IndicatorViewIds() {
    }
}
