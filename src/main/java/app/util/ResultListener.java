package app.util;

import java.util.List;

/**
 * <p>Listener for results and items.
 */
public interface ResultListener {
  /**
   * <p>Called with a result.
   *
   * @param result the result
   */
  void onChange(ScanResult result);

  /**
   * <p>Called with a list of items; does nothing by default.
   *
   * @param items the items
   */
  default void onItems(List<ResultPoint> items) {}
}
