/*
 * Deferred delivery of a session event: run passes the stored name and Bundle to the listener's
 * onSessionEvent on whichever thread runs the task.
 */
package app.util;

import android.os.Bundle;

public class EventDispatchTask implements Runnable {
    public final EventOwner owner;
    public final BundleCallback2 listener;
    public final String eventName;
    public final Bundle eventData;

    public EventDispatchTask(EventOwner owner, BundleCallback2 bundleCallback2, String str, Bundle bundle) {
        this.owner = owner;
        this.listener = bundleCallback2;
        this.eventName = str;
        this.eventData = bundle;
    }

    @Override
    public void run() {
        this.listener.onSessionEvent(this.eventName, this.eventData);
    }
}
