/*
 * Holds Android resource ids as int constants. Only errorMessage is read from the generated R
 * class; the rest are fixed literals whose names spell each value in hexadecimal.
 */
package app.util;

import com.zebra.mdna.dg.R;

// Resource identifiers; fields without a known resource name are named after their raw value.
public final class ResourceIds5 {
    /**
     * Assigned in the static block rather than by a constant expression, so this is not a
     * compile-time constant: callers read it at run time and it follows whatever R.id.errorMessage
     * holds in the build.
     */
    public static final int errorMessage;

    static {
        errorMessage = R.id.errorMessage;
    }

    /**
     * Each literal is a compile-time constant, so Java copies its value into every class that uses
     * it and callers must be recompiled if a value changes. The name is the value in hex:
     * 2131099920 is 0x7F060110.
     */
    public static final int RES_7F060110 = 2131099920;

    /**
     * 0x7F060010 is 2131099664, which is 0x7F060000 (2131099648) plus 0x10 (16); every literal
     * here shares that 0x7F06 upper half and differs only in the low 16 bits.
     */
    public static final int RES_7F060010 = 2131099664;

    public static final int RES_7F06002A = 2131099690;

    public static final int RES_7F060082 = 2131099778;

    public static final int RES_7F060117 = 2131099927;

    public static final int RES_7F060013 = 2131099667;

    public static final int RES_7F06007B = 2131099771;

    public static final int RES_7F0600A3 = 2131099811;

    public static final int RES_7F060014 = 2131099668;

    public static final int RES_7F06007C = 2131099772;

    public static final int RES_7F06001D = 2131099677;

    public static final int RES_7F060107 = 2131099911;

    public static final int RES_7F0600A6 = 2131099814;

    public static final int RES_7F060017 = 2131099671;

    /**
     * The offsets are not one contiguous run: 0x7F0600FF (2131099903) sits at offset 255, while
     * nothing is declared between offset 0xAC (172) and 0xF5 (245).
     */
    public static final int RES_7F0600FF = 2131099903;

    public static final int RES_7F060007 = 2131099655;

    public static final int RES_7F060003 = 2131099651;

    public static final int RES_7F06002F = 2131099695;

    public static final int RES_7F0600A1 = 2131099809;

    public static final int RES_7F06000D = 2131099661;

    public static final int RES_7F060026 = 2131099686;

    public static final int RES_7F06010F = 2131099919;

    public static final int RES_7F06000F = 2131099663;

    public static final int RES_7F0600FB = 2131099899;

    public static final int RES_7F060002 = 2131099650;

    public static final int RES_7F060029 = 2131099689;

    public static final int RES_7F0600F5 = 2131099893;

    public static final int RES_7F060027 = 2131099687;

    public static final int RES_7F06010B = 2131099915;

    public static final int RES_7F06000C = 2131099660;

    public static final int RES_7F060116 = 2131099926;

    public static final int RES_7F060012 = 2131099666;

    public static final int RES_7F0600FE = 2131099902;

    public static final int RES_7F060005 = 2131099653;

    public static final int RES_7F06007A = 2131099770;

    public static final int RES_7F060102 = 2131099906;

    public static final int RES_7F060016 = 2131099670;

    public static final int RES_7F060006 = 2131099654;

    public static final int RES_7F060081 = 2131099777;

    public static final int RES_7F060100 = 2131099904;

    public static final int RES_7F060087 = 2131099783;

    public static final int RES_7F060111 = 2131099921;

    public static final int RES_7F0600FC = 2131099900;

    public static final int RES_7F060004 = 2131099652;

    public static final int RES_7F060030 = 2131099696;

    public static final int RES_7F060015 = 2131099669;

    public static final int RES_7F0600A9 = 2131099817;

    public static final int RES_7F0600A2 = 2131099810;

    public static final int RES_7F06001C = 2131099676;

    public static final int RES_7F0600A5 = 2131099813;

    public static final int RES_7F0600A8 = 2131099816;

    public static final int RES_7F060019 = 2131099673;

    public static final int RES_7F060093 = 2131099795;

    public static final int RES_7F060020 = 2131099680;

    public static final int RES_7F060109 = 2131099913;

    public static final int RES_7F0600A7 = 2131099815;

    public static final int RES_7F060021 = 2131099681;

    public static final int RES_7F06010A = 2131099914;

    public static final int RES_7F06000B = 2131099659;

    /**
     * RES_7F060000 is the bottom of the range at 2131099648; the highest is RES_7F060117 at
     * 2131099927, an offset of 0x117 or 279.
     */
    public static final int RES_7F060000 = 2131099648;

    public static final int RES_7F060023 = 2131099683;

    public static final int RES_7F06010D = 2131099917;

    public static final int RES_7F0600AA = 2131099818;

    public static final int RES_7F060011 = 2131099665;

    public static final int RES_7F06001A = 2131099674;

    public static final int RES_7F060106 = 2131099910;

    public static final int RES_7F06000A = 2131099658;

    public static final int RES_7F0600A4 = 2131099812;

    public static final int RES_7F0600AC = 2131099820;

    public static final int RES_7F060025 = 2131099685;

    public static final int RES_7F060022 = 2131099682;

    public static final int RES_7F06010E = 2131099918;

    public static final int RES_7F06000E = 2131099662;

    public static final int RES_7F0600F6 = 2131099894;

    public static final int RES_7F060001 = 2131099649;

    public static final int RES_7F060028 = 2131099688;

    public static final int RES_7F06010C = 2131099916;

    public static final int RES_7F0600AB = 2131099819;

    public static final int RES_7F060018 = 2131099672;

    public static final int RES_7F060008 = 2131099656;

    public static final int RES_7F060086 = 2131099782;

    public static final int RES_7F060112 = 2131099922;

    public static final int RES_7F0600FD = 2131099901;

    public static final int RES_7F060079 = 2131099769;

    public static final int RES_7F060101 = 2131099905;

    public static final int RES_7F060009 = 2131099657;

    /**
     * The constants are declared in no numeric order, so find a value by its name rather than its
     * position; RES_7F060092 is 2131099794, offset 0x92 or 146 from the bottom.
     */
    public static final int RES_7F060092 = 2131099794;
}
