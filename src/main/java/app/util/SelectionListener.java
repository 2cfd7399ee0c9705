package app.util;

/**
 * Listener for changes of a selection state.
 */
public interface SelectionListener {
  void onCheckedChanged(CheckableChip v, boolean api);
}
