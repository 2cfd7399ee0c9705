/*
 * Answers the starting and running callbacks by calling the base class's stopIfStarting and
 * stopIfRunning.
 */
package app.util;

public final class LifecycleAdapter2 extends AbstractLifecycleAdapter {
    public LifecycleAdapter2() {
    }

    @Override
    public void handleStarting() {
        stopIfStarting();
    }

    @Override
    public void handleRunning() {
        stopIfRunning();
    }
}
