/*
 * Holds 114 int constants identified only by number. In hex, every value has 0x7F07 in its upper
 * 16 bits, which is the Android resource id layout of package byte 0x7F and type byte 0x07; only
 * the low 16-bit entry index differs. The entries span 0x0000 to 0x01D0 and fall within four
 * ranges: 0–100, 160–191, 380–394 and 457–464. Field order does not follow numeric order. Being
 * compile-time constants, the values are inlined into the code that reads them, so changing one
 * means recompiling that code.
 */
package app.util;

public final class ResourceIds20 {
    /**
     * 2131165345 is 0x7F0700A1, entry 161, which lies in the second range.
     */
    public static final int resourceId001 = 2131165345;

    /**
     * 2131165200 is 0x7F070010, entry 16, so it is numerically below resourceId001 despite the
     * higher field number.
     */
    public static final int resourceId002 = 2131165200;

    public static final int resourceId003 = 2131165222;

    public static final int resourceId004 = 2131165231;

    public static final int resourceId005 = 2131165372;

    public static final int resourceId006 = 2131165203;

    public static final int resourceId007 = 2131165228;

    /**
     * 2131165569 is 0x7F070181, entry 385, which lies in the third range.
     */
    public static final int resourceId008 = 2131165569;

    public static final int resourceId009 = 2131165241;

    public static final int resourceId010 = 2131165204;

    public static final int resourceId011 = 2131165229;

    public static final int resourceId012 = 2131165572;

    public static final int resourceId013 = 2131165212;

    public static final int resourceId014 = 2131165278;

    /**
     * 2131165646 is 0x7F0701CE, entry 462, which lies in the last range.
     */
    public static final int resourceId015 = 2131165646;

    public static final int resourceId016 = 2131165247;

    public static final int resourceId017 = 2131165375;

    public static final int resourceId018 = 2131165207;

    public static final int resourceId019 = 2131165260;

    public static final int resourceId020 = 2131165191;

    public static final int resourceId021 = 2131165642;

    public static final int resourceId022 = 2131165187;

    public static final int resourceId023 = 2131165223;

    public static final int resourceId024 = 2131165567;

    public static final int resourceId025 = 2131165239;

    public static final int resourceId026 = 2131165197;

    public static final int resourceId027 = 2131165218;

    public static final int resourceId028 = 2131165344;

    public static final int resourceId029 = 2131165199;

    public static final int resourceId030 = 2131165256;

    public static final int resourceId031 = 2131165186;

    public static final int resourceId032 = 2131165221;

    public static final int resourceId033 = 2131165254;

    public static final int resourceId034 = 2131165219;

    public static final int resourceId035 = 2131165281;

    public static final int resourceId036 = 2131165196;

    public static final int resourceId037 = 2131165371;

    public static final int resourceId038 = 2131165202;

    public static final int resourceId039 = 2131165259;

    public static final int resourceId040 = 2131165189;

    public static final int resourceId041 = 2131165227;

    public static final int resourceId042 = 2131165568;

    public static final int resourceId043 = 2131165263;

    public static final int resourceId044 = 2131165374;

    public static final int resourceId045 = 2131165206;

    public static final int resourceId046 = 2131165190;

    public static final int resourceId047 = 2131165641;

    public static final int resourceId048 = 2131165230;

    public static final int resourceId049 = 2131165565;

    public static final int resourceId050 = 2131165261;

    public static final int resourceId051 = 2131165644;

    public static final int resourceId052 = 2131165236;

    public static final int resourceId053 = 2131165369;

    public static final int resourceId054 = 2131165257;

    public static final int resourceId055 = 2131165188;

    public static final int resourceId056 = 2131165577;

    public static final int resourceId057 = 2131165224;

    public static final int resourceId058 = 2131165373;

    public static final int resourceId059 = 2131165205;

    public static final int resourceId060 = 2131165250;

    public static final int resourceId061 = 2131165240;

    public static final int resourceId062 = 2131165571;

    public static final int resourceId063 = 2131165211;

    public static final int resourceId064 = 2131165246;

    public static final int resourceId065 = 2131165574;

    public static final int resourceId066 = 2131165249;

    public static final int resourceId067 = 2131165209;

    public static final int resourceId068 = 2131165238;

    public static final int resourceId069 = 2131165573;

    public static final int resourceId070 = 2131165213;

    public static final int resourceId071 = 2131165279;

    public static final int resourceId072 = 2131165647;

    public static final int resourceId073 = 2131165248;

    public static final int resourceId074 = 2131165575;

    public static final int resourceId075 = 2131165214;

    public static final int resourceId076 = 2131165280;

    public static final int resourceId077 = 2131165195;

    /**
     * 2131165648 is 0x7F0701D0, entry 464, the largest value in the class.
     */
    public static final int resourceId078 = 2131165648;

    /**
     * 2131165184 is 0x7F070000, entry 0, the smallest value in the class.
     */
    public static final int resourceId079 = 2131165184;

    public static final int resourceId080 = 2131165216;

    public static final int resourceId081 = 2131165283;

    public static final int resourceId082 = 2131165251;

    public static final int resourceId083 = 2131165201;

    public static final int resourceId084 = 2131165225;

    public static final int resourceId085 = 2131165570;

    public static final int resourceId086 = 2131165210;

    public static final int resourceId087 = 2131165264;

    public static final int resourceId088 = 2131165194;

    public static final int resourceId089 = 2131165242;

    public static final int resourceId090 = 2131165253;

    public static final int resourceId091 = 2131165217;

    public static final int resourceId092 = 2131165576;

    public static final int resourceId093 = 2131165215;

    public static final int resourceId094 = 2131165284;

    public static final int resourceId095 = 2131165198;

    public static final int resourceId096 = 2131165255;

    public static final int resourceId097 = 2131165185;

    public static final int resourceId098 = 2131165220;

    public static final int resourceId099 = 2131165282;

    public static final int resourceId100 = 2131165252;

    public static final int resourceId101 = 2131165564;

    public static final int resourceId102 = 2131165208;

    public static final int resourceId103 = 2131165192;

    public static final int resourceId104 = 2131165643;

    public static final int resourceId105 = 2131165235;

    public static final int resourceId106 = 2131165370;

    public static final int resourceId107 = 2131165258;

    public static final int resourceId108 = 2131165578;

    public static final int resourceId109 = 2131165226;

    public static final int resourceId110 = 2131165566;

    public static final int resourceId111 = 2131165262;

    public static final int resourceId112 = 2131165193;

    public static final int resourceId113 = 2131165645;

    public static final int resourceId114 = 2131165237;
}
