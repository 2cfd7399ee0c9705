package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The lifecycle of a request-manager fragment: tells its listeners that the fragment started, stopped or died. */
public class ActivityFragmentLifecycle {
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    public void start() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onStart();
        }
    }

    public void stop() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onStop();
        }
    }

    public void destroy() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onDestroy();
        }
    }
}
