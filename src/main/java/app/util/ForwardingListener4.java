/*
 * Forwards onAttach to the listener's onStart and onDetach to its onStop, passing the same
 * lifecycle object each time.
 */
package app.util;

public class ForwardingListener4 implements AnimationCallback {
    public final LifecycleObject lifecycle;
    public final LifecycleListener2 listener;

    public ForwardingListener4(LifecycleObject lifecycle, LifecycleListener2 lifecycleListener) {
        this.lifecycle = lifecycle;
        this.listener = lifecycleListener;
    }

    @Override
    public void onAttach() {
        this.listener.onStart(this.lifecycle);
    }

    @Override
    public void onDetach() {
        this.listener.onStop(this.lifecycle);
    }
}
