/*
 * Holds two consecutive fixed integer identifiers as public constants.
 */
package app.util;

public final class ResourceIds24 {

   public static final int primaryLayoutId = 2131755008;
   public static final int secondaryLayoutId = 2131755009;

}
