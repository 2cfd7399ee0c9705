/*
 * Callback that receives a boxed Boolean, so implementations may be passed null as well as true or
 * false.
 */
package app.util;

public interface NoDataCallback {
   void updateNoData(Boolean noData);
}
