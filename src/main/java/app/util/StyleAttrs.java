/*
 * Exposes the minTouchTargetSize attribute id as a constant; cannot be instantiated.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class StyleAttrs {
    public static final int DEFAULT_DIMENSION = R.attr.minTouchTargetSize;

    private StyleAttrs() {
    }
}
