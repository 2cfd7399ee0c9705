/*
 * Touch listener that reports every touch event as handled, so the view it is set on receives no
 * further touch handling.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

public class ConsumingTouchListener implements View.OnTouchListener
{
    public final CancelableDialog delegate;

    public ConsumingTouchListener(CancelableDialog delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
