/*
 * Holds 34 Android resource IDs as int constants, all in package 0x7f with type byte 0x03 and
 * entries 0x00 through 0x21, each entry appearing once.
 */
package app.util;

public final class ResourceIds75 {
    /**
     * Constants with literal initializers are compile-time constants, so other classes inline
     * their values and need recompiling to see a change; entry numbers follow no order of field
     * names, as resourceId01 is entry 0x10 while resourceId23 is 0x00.
     */
    public static final int resourceId01 = 2130771984; // 0x7f030010
    public static final int resourceId02 = 2130771987; // 0x7f030013
    public static final int resourceId03 = 2130771988; // 0x7f030014
    public static final int resourceId04 = 2130771996; // 0x7f03001c
    public static final int resourceId05 = 2130771991; // 0x7f030017
    public static final int resourceId06 = 2130771975; // 0x7f030007
    public static final int resourceId07 = 2130771971; // 0x7f030003
    public static final int resourceId08 = 2130771981; // 0x7f03000d
    public static final int resourceId09 = 2130771983; // 0x7f03000f
    public static final int resourceId10 = 2130771970; // 0x7f030002
    public static final int resourceId11 = 2130771980; // 0x7f03000c
    public static final int resourceId12 = 2130771986; // 0x7f030012
    public static final int resourceId13 = 2130771973; // 0x7f030005
    public static final int resourceId14 = 2130771990; // 0x7f030016
    public static final int resourceId15 = 2130771974; // 0x7f030006
    public static final int resourceId16 = 2130771972; // 0x7f030004
    public static final int resourceId17 = 2130771989; // 0x7f030015
    public static final int resourceId18 = 2130771995; // 0x7f03001b
    public static final int resourceId19 = 2130771993; // 0x7f030019
    /**
     * Declared blank and assigned in the static block below, so resourceId20 and resourceId21 are
     * not compile-time constants and are read from this class at run time rather than inlined.
     */
    public static final int resourceId20;
    public static final int resourceId21;
    public static final int resourceId22 = 2130771979; // 0x7f03000b
    public static final int resourceId23 = 2130771968; // 0x7f030000
    public static final int resourceId24 = 2130772000; // 0x7f030020
    public static final int resourceId25 = 2130771985; // 0x7f030011
    public static final int resourceId26 = 2130771994; // 0x7f03001a
    public static final int resourceId27 = 2130771978; // 0x7f03000a
    public static final int resourceId28 = 2130772001; // 0x7f030021
    public static final int resourceId29 = 2130771999; // 0x7f03001f
    public static final int resourceId30 = 2130771982; // 0x7f03000e
    public static final int resourceId31 = 2130771969; // 0x7f030001
    public static final int resourceId32 = 2130771992; // 0x7f030018
    public static final int resourceId33 = 2130771976; // 0x7f030008
    public static final int resourceId34 = 2130771977; // 0x7f030009

    static {
        // Each blank final must be assigned exactly once here, or the class fails to compile.
        resourceId20 = 2130771997; // 0x7f03001d
        resourceId21 = 2130771998; // 0x7f03001e
    }
}
