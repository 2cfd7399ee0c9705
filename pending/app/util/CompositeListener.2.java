package app.util;

import java.util.List;

public class CompositeListener implements Listener {
    public final ListenerList listeners;

    public CompositeListener(ListenerList listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onStart() {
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
