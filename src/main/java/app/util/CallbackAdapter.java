/*
 * Lifecycle listener that refreshes the views of the wrapped translator's owner each time the
 * observed owner starts.
 */
package app.util;

public class CallbackAdapter extends LifecycleListener2 {
    public final OffsetTranslator target;

    public CallbackAdapter(OffsetTranslator offsetTranslator) {
        this.target = offsetTranslator;
    }

    @Override
    public void onStart(LifecycleOwner source) {
        ViewRefresher.refresh(this.target.owner);
    }
}
