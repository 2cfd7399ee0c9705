/*
 * Callback that receives a single int count.
 */
package app.util;

public interface IntCallback2 {
   void onCount(int count);
}
