/*
 * Names one dimension resource id, the Material snackbar margin, as a base margin.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class DimenRes {
    public static final int baseMargin = R.dimen.mtrl_snackbar_margin;

    private DimenRes() {
    }
}
