/*
 * Holds five fixed int constants for callers to read.
 */
package app.util;

public final class ResourceIds80 {
    public static final int mac_edge = 2131427333;
    public static final int linux_edge = 2131427332;
    public static final int mac_key = 2131427350;
    public static final int linux_center = 2131427328;
    public static final int mac_center = 2131427329;
}
