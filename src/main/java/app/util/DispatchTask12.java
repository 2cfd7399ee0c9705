/*
 * Runnable that, when run, passes its stored key to target.dispatch.
 */
package app.util;

public class DispatchTask12 implements Runnable {

    public final ForwardingListener4 owner;
    public final Sink2 target;
    public final String key;

    public DispatchTask12(ForwardingListener4 owner, Sink2 target, String key) {
        this.owner = owner;
        this.target = target;
        this.key = key;
    }

    @Override
    public void run() {
        this.target.dispatch(key);
    }
}
