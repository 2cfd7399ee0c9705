package app.util;

/**
 * Listener for changes of a selection state.
 */
public interface SelectionListener {
  void onSelectionChanged(SelectionState v, boolean api);
}
