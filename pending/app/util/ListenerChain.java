/*
 * Relays scan callbacks to a delegate listener, first adding each reported point to the
 * dispatcher's preview.
 */
package app.util;

import java.util.List;

public class ListenerChain implements ResultListener {
  public final ScannerView dispatcher;
  public ResultListener delegate;

  public ListenerChain(ScannerView dispatcher, ResultListener resultListener) {
    this.dispatcher = dispatcher;
    this.delegate = resultListener;
  }

  @Override
  public void onChange(ScanSize size) {
    this.delegate.onChange(size);
  }

  @Override
  public void onItems(List<ResultPoint> possibleResultPoints) {
    // The points reach the preview before the delegate sees the list.
    for (ResultPoint point : possibleResultPoints) {
      ScannerView.previewOf(this.dispatcher).addPoint(point);
    }
    this.delegate.onItems(possibleResultPoints);
  }
}
