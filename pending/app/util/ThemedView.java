/*
 * Subclass of ScannerView that adds no behavior; its three constructors pass context, attributes
 * and default style straight to the matching superclass constructors.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;

public class ThemedView extends ScannerView {
    public ThemedView(Context context) {
        super(context);
    }

    public ThemedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
