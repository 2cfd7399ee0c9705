/*
 * Passes start events on to the owner and ignores stop events.
 */
package app.util;

public class LifecycleObserverImpl implements LifecycleHooks {

    @Override
    public void onStart(LifecycleTarget owner) {

        owner.onStart();
    }

    @Override
    public void onStop(LifecycleTarget owner) {

    }

}
