/*
 * Guards a load's callback so that results and errors reach the runner only while the entry is
 * still its current load. Once the runner has moved on to another entry, late callbacks are
 * dropped without any notice.
 */
package app.util;

/** Forwards callback results only while the entry is still the current load. */
public class ConditionalCallback implements ResultCallback9<Object> {

    public final LoadRunner runner;
    public final LoaderEntry entry;

    public ConditionalCallback(LoadRunner runner, LoaderEntry entry) {
        this.runner = runner;
        this.entry = entry;
    }

    @Override
    public void onResult(Object data) {
        // Checking at delivery time, not at construction, is what lets a superseded load be
        // ignored.
        if (runner.isCurrentLoad(entry)) {
            runner.onDataReady(entry, data);
        }
    }

    @Override
    public void onError(Exception e) {
        if (runner.isCurrentLoad(entry)) {
            runner.onLoadFailed(entry, e);
        }
    }
}
