/*
 * A Runnable that, when run, asks the host's touch helper to send a view-selected accessibility
 * event for the stored virtual view id. Call setVirtualViewId before run, because the id starts at
 * -1.
 */
package app.util;

import android.view.accessibility.AccessibilityEvent;

public class AccessibilityEventSender implements Runnable {
    public final VirtualViewHost host;

    // -1 until a virtual view id has been set.
    public int virtualViewId = -1;

    public AccessibilityEventSender(VirtualViewHost host) {
        this.host = host;
    }

    /**
     * The tag is ignored, so this constructor acts the same as the one-argument form.
     */
    public AccessibilityEventSender(VirtualViewHost host, SenderTag tag) {
        this(host);
    }

    public void setVirtualViewId(int virtualViewId) {
        this.virtualViewId = virtualViewId;
    }

    @Override
    public void run() {
        VirtualViewHost.getTouchHelper(host)
                .sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_SELECTED);
    }
}
