/*
 * When run, hands the wrapped runnable, the owner's token and the bundle to the owner's
 * dispatcher.
 */
package app.util;

public final class PostedTask implements Runnable {
    public final PlayerState owner;
    public final Runnable runnable;
    public final TaskContext bundle;

    public PostedTask(PlayerState state, Runnable runnable, TaskContext bundle) {
        this.owner = state;
        this.runnable = runnable;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        PlayerState.dispatcherOf(owner).dispatch(
                runnable, PlayerState.tokenOf(owner), bundle);
    }
}
