/*
 * Callback that receives each ResultPoint passed to onEvent.
 */
package app.util;

public interface EventListener2 {

	public void onEvent(ResultPoint event);

}
