/*
 * Base callback with empty handlers for session destruction, extras changes and received events;
 * subclasses override only the ones they need.
 */
package app.util;

import android.os.Bundle;

public abstract class SessionCallback4
{
    public void onSessionDestroyed(String name, Bundle bundle, Bundle extras) {}

    public void onExtrasChanged(String name, Bundle bundle, Bundle extras) {}

    public void onEventReceived(String name, Bundle bundle, Bundle extras) {}
}
