/*
 * Passes each preview-state callback on to the listeners of a ListenerList. Every method fetches
 * the current list through ListenerList.listenersOf and calls the same method on each entry, in
 * list order.
 */
package app.util;

import java.util.List;

/** The preview view's state listener handed out by {@link ListenerList#getListener}: passes each call on to every listener of the view. */
public class PreviewListeners implements Listener {
    public final ListenerList listeners;

    public PreviewListeners(ListenerList listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onStart() {
        // The list is fetched again on every call, so it reflects listeners added or removed since
        // the last call. If a listener throws, the listeners after it are not called.
        for (Listener listener : (List<Listener>) ListenerList.listenersOf(this.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onPause() {
        for (Listener listener : (List<Listener>) ListenerList.listenersOf(this.listeners)) {
            listener.onPause();
        }
    }

    @Override
    public void onResume() {
        for (Listener listener : (List<Listener>) ListenerList.listenersOf(this.listeners)) {
            listener.onResume();
        }
    }

    @Override
    public void onError(Exception exc) {
        // Every listener receives the same exception object.
        for (Listener listener : (List<Listener>) ListenerList.listenersOf(this.listeners)) {
            listener.onError(exc);
        }
    }

    @Override
    public void onFinish() {
        for (Listener listener : (List<Listener>) ListenerList.listenersOf(this.listeners)) {
            listener.onFinish();
        }
    }
}
