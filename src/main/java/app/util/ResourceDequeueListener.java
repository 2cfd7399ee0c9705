/*
 * Declares a single callback, onResourceDequeued, which takes no arguments and returns nothing.
 */
package app.util;

public interface ResourceDequeueListener {

  void onResourceDequeued();
}
