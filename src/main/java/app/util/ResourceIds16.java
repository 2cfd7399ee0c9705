/*
 * Holds three fixed int ids named for progress, retry and empty views.
 */
package app.util;

public  final  class ResourceIds16 {

   public static final int progressViewId = 2131427332;
    public static final int retryViewId = 2131427350;
    public static final int emptyViewId = 2131427337;

}
