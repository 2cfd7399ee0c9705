package app.util;

import android.view.View;

/**
 * Called when a tip is dismissed.
 */
public interface TipDismissListener {

    /**
     * Callback when the tip is dismissed.
     *
     * @param view            the dismissed tip's view.
     * @param identifier      an integer identifier for this tip.
     * @param dismissedByUser true if the tip was dismissed by the user.
     */
    void onTipDismissed(View view, int identifier, boolean dismissedByUser);

}
