package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps registered listeners in two maps, chosen by each listener's no-op flag.
 */
public final class ListenerRegistry3 {
  public final Map<Key, RegisteredListener<?>> defaultListeners;
  public final Map<Key, RegisteredListener<?>> noOpListeners;

  public ListenerRegistry3() {
    this.defaultListeners = new HashMap<>();
    this.noOpListeners = new HashMap<>();
  }

  /**
   * Returns an unmodifiable view of the default listeners.
   *
   * @return the current set of registered listeners.
   */
  public Map<Key, RegisteredListener<?>> snapshot() {
    return Collections.unmodifiableMap(defaultListeners);
  }

  public RegisteredListener<?> get2(Key key, boolean noOp) {
    Map<Key, RegisteredListener<?>> listeners = getMap(noOp);
    return listeners.get(key);
  }

  public void put2(Key key, RegisteredListener<?> listener) {
    Map<Key, RegisteredListener<?>> listeners = getMap(listener.isNoOp());
    listeners.put(key, listener);
  }

  public void remove(Key key, RegisteredListener<?> listener) {
    Map<Key, RegisteredListener<?>> listeners = getMap(listener.isNoOp());
    if (listener.equals(listeners.get(key))) {
      listeners.remove(key);
    }
  }

  private Map<Key, RegisteredListener<?>> getMap(boolean noOp) {
    return noOp ? noOpListeners : defaultListeners;
  }
}
