/*
 * Observer set that ties Settings2 to its observer count: the first observer added resets the
 * settings state, and when the last is removed a sync starts unless one is already running.
 */
package app.util;

public final class ReleaseTask extends ObserverSet<Object> {
    public final Settings2 settings;

    public ReleaseTask(Settings2 settings) {
        this.settings = settings;
    }

    public ReleaseTask(Settings2 settings, AccessMarker marker) {
        this(settings);
    }

    @Override public void onFirstAdded() {
        settings.resetState();
    }

    @Override public void onLastRemoved() {
        if (!Settings2.isRunning(settings).get()) Settings2.startSync(settings);
    }
}
