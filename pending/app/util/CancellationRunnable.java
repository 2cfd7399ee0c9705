/*
 * A named task that, when executed, notifies the holder's owner's listener, passing that same
 * owner as the update argument.
 */
package app.util;

public class CancellationRunnable extends aGw {
    public final RunnerHolder holder;

    public CancellationRunnable(RunnerHolder holder, String name, Object... args) {
        super(name, args);
        this.holder = holder;
    }

    @Override
    public void execute() {
        this.holder.owner.listener.onUpdate(this.holder.owner);
    }
}
