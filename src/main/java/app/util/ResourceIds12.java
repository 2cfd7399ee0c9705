/*
 * Holds a flat table of int constants. Each is public, static and final, and its value is the
 * digit string that follows the resId prefix in its name. There are no methods and no mutable
 * state, so callers only read these fields. All but one are compile-time constants that javac
 * copies into the class that reads them. The exception, resId2131951865, is assigned in a static
 * initializer, so reading it makes this class initialize at run time. Declaration order follows no
 * numeric sort and has no effect on any value.
 */
package app.util;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. An instance made that way carries no state, because every member is
 * static. Reading a field through the class name is the only use this code supports.
 */
public final class ResourceIds12 {
    /**
     * A static final primitive set from a literal is a constant variable. A class that reads
     * ResourceIds12.resId2131951841 therefore gets 2131951841 written into its own bytecode. A
     * changed literal reaches only the callers that are recompiled; an already compiled caller
     * keeps the old number.
     */
    public static final int resId2131951841 = 2131951841;

    /**
     * Name and value are kept in step by hand: resId2131952205 holds 2131952205. Nothing in the
     * language enforces the match. If the literal alone were edited, the name would no longer
     * describe the value, and code that picks the field by name would silently get the new number.
     */
    public static final int resId2131952205 = 2131952205;

    /**
     * Each literal must fit a signed 32-bit int, whose ceiling is 2147483647. For 2131952335 the
     * headroom is 2147483647 - 2131952335 = 15531312. A literal above the ceiling is rejected at
     * compile time, not wrapped.
     */
    public static final int resId2131952335 = 2131952335;

    /**
     * Field names must be unique within a class, so declaring a second resId2131952298 is a
     * compile error. Because each value repeats the digits of its own name, two fields can share a
     * value only if one of them breaks that pattern.
     */
    public static final int resId2131952298 = 2131952298;

    /**
     * The compiler knows the value of a constant variable like this one. That lets it appear as a
     * case label in a switch on an int and as an annotation element value.
     */
    public static final int resId2131952062 = 2131952062;

    /**
     * Reading a constant variable such as resId2131951707 from another class does not initialize
     * ResourceIds12, since the number is already inlined at the use site. Only the blank final
     * field further down forces this class to initialize when read.
     */
    public static final int resId2131951707 = 2131951707;

    public static final int resId2131952405 = 2131952405;

    public static final int resId2131951820 = 2131951820;

    /**
     * The fields are not sorted by value; for example, resId2131951640 is declared after
     * resId2131951820. Code that needs the numbers in order must sort them itself.
     * Class.getDeclaredFields does not promise source order either, so reflection cannot be relied
     * on for ordering.
     */
    public static final int resId2131951640 = 2131951640;

    public static final int resId2131952092 = 2131952092;

    public static final int resId2131952190 = 2131952190;

    public static final int resId2131951995 = 2131951995;

    public static final int resId2131951742 = 2131951742;

    public static final int resId2131951784 = 2131951784;

    public static final int resId2131952283 = 2131952283;

    public static final int resId2131952361 = 2131952361;

    public static final int resId2131952234 = 2131952234;

    public static final int resId2131951830 = 2131951830;

    public static final int resId2131952198 = 2131952198;

    public static final int resId2131952326 = 2131952326;

    public static final int resId2131952291 = 2131952291;

    public static final int resId2131952053 = 2131952053;

    public static final int resId2131952404 = 2131952404;

    public static final int resId2131951818 = 2131951818;

    public static final int resId2131952429 = 2131952429;

    public static final int resId2131952316 = 2131952316;

    public static final int resId2131951958 = 2131951958;

    public static final int resId2131951741 = 2131951741;

    public static final int resId2131951662 = 2131951662;

    public static final int resId2131952043 = 2131952043;

    public static final int resId2131952358 = 2131952358;

    public static final int resId2131951929 = 2131951929;

    public static final int resId2131952146 = 2131952146;

    public static final int resId2131952237 = 2131952237;

    public static final int resId2131952438 = 2131952438;

    public static final int resId2131952328 = 2131952328;

    public static final int resId2131952163 = 2131952163;

    public static final int resId2131952391 = 2131952391;

    public static final int resId2131951671 = 2131951671;

    public static final int resId2131952055 = 2131952055;

    public static final int resId2131951908 = 2131951908;

    public static final int resId2131952221 = 2131952221;

    public static final int resId2131952401 = 2131952401;

    public static final int resId2131951811 = 2131951811;

    public static final int resId2131952087 = 2131952087;

    public static final int resId2131951952 = 2131951952;

    public static final int resId2131952157 = 2131952157;

    public static final int resId2131951738 = 2131951738;

    public static final int resId2131951779 = 2131951779;

    public static final int resId2131952352 = 2131952352;

    public static final int resId2131951711 = 2131951711;

    public static final int resId2131952232 = 2131952232;

    public static final int resId2131952408 = 2131952408;

    public static final int resId2131951827 = 2131951827;

    public static final int resId2131951643 = 2131951643;

    public static final int resId2131952097 = 2131952097;

    public static final int resId2131952435 = 2131952435;

    public static final int resId2131952196 = 2131952196;

    public static final int resId2131952324 = 2131952324;

    public static final int resId2131952001 = 2131952001;

    public static final int resId2131951745 = 2131951745;

    public static final int resId2131951789 = 2131951789;

    public static final int resId2131951668 = 2131951668;

    public static final int resId2131952289 = 2131952289;

    public static final int resId2131952051 = 2131952051;

    public static final int resId2131952367 = 2131952367;

    public static final int resId2131951720 = 2131951720;

    public static final int resId2131952136 = 2131952136;

    public static final int resId2131952083 = 2131952083;

    public static final int resId2131952414 = 2131952414;

    public static final int resId2131952105 = 2131952105;

    public static final int resId2131952445 = 2131952445;

    public static final int resId2131952206 = 2131952206;

    public static final int resId2131952337 = 2131952337;

    public static final int resId2131951751 = 2131951751;

    public static final int resId2131951797 = 2131951797;

    public static final int resId2131951678 = 2131951678;

    public static final int resId2131952299 = 2131952299;

    public static final int resId2131952064 = 2131952064;

    public static final int resId2131951912 = 2131951912;

    public static final int resId2131952129 = 2131952129;

    public static final int resId2131952233 = 2131952233;

    public static final int resId2131951828 = 2131951828;

    public static final int resId2131951644 = 2131951644;

    public static final int resId2131952436 = 2131952436;

    public static final int resId2131952325 = 2131952325;

    public static final int resId2131952002 = 2131952002;

    public static final int resId2131952161 = 2131952161;

    public static final int resId2131951669 = 2131951669;

    public static final int resId2131952052 = 2131952052;

    public static final int resId2131952368 = 2131952368;

    public static final int resId2131951937 = 2131951937;

    public static final int resId2131951723 = 2131951723;

    public static final int resId2131952138 = 2131952138;

    public static final int resId2131952152 = 2131952152;

    public static final int resId2131952250 = 2131952250;

    public static final int resId2131951896 = 2131951896;

    /**
     * Boxing 2131952418 with Integer.valueOf falls outside the small-value cache of -128 to 127.
     * Two boxed copies of this value can therefore be different objects, and == on them may be
     * false. Compare boxed values with equals, or unbox them first.
     */
    public static final int resId2131952418 = 2131952418;

    public static final int resId2131951846 = 2131951846;

    public static final int resId2131951775 = 2131951775;

    public static final int resId2131951652 = 2131951652;

    public static final int resId2131952109 = 2131952109;

    public static final int resId2131952448 = 2131952448;

    public static final int resId2131952210 = 2131952210;

    public static final int resId2131952341 = 2131952341;

    public static final int resId2131952017 = 2131952017;

    public static final int resId2131952171 = 2131952171;

    public static final int resId2131952397 = 2131952397;

    public static final int resId2131951699 = 2131951699;

    public static final int resId2131951755 = 2131951755;

    public static final int resId2131951735 = 2131951735;

    public static final int resId2131951801 = 2131951801;

    public static final int resId2131951681 = 2131951681;

    public static final int resId2131952303 = 2131952303;

    public static final int resId2131952068 = 2131952068;

    public static final int resId2131952382 = 2131952382;

    public static final int resId2131952177 = 2131952177;

    public static final int resId2131951873 = 2131951873;

    public static final int resId2131952257 = 2131952257;

    public static final int resId2131951714 = 2131951714;

    public static final int resId2131952145 = 2131952145;

    public static final int resId2131952236 = 2131952236;

    public static final int resId2131951891 = 2131951891;

    public static final int resId2131952411 = 2131952411;

    public static final int resId2131951763 = 2131951763;

    public static final int resId2131951832 = 2131951832;

    public static final int resId2131951771 = 2131951771;

    public static final int resId2131951647 = 2131951647;

    public static final int resId2131952100 = 2131952100;

    public static final int resId2131952199 = 2131952199;

    public static final int resId2131952005 = 2131952005;

    public static final int resId2131952390 = 2131952390;

    public static final int resId2131951694 = 2131951694;

    public static final int resId2131951748 = 2131951748;

    public static final int resId2131952025 = 2131952025;

    public static final int resId2131951625 = 2131951625;

    public static final int resId2131951731 = 2131951731;

    public static final int resId2131951792 = 2131951792;

    public static final int resId2131952292 = 2131952292;

    public static final int resId2131952371 = 2131952371;

    public static final int resId2131952227 = 2131952227;

    public static final int resId2131951819 = 2131951819;

    public static final int resId2131952091 = 2131952091;

    public static final int resId2131952430 = 2131952430;

    public static final int resId2131952188 = 2131952188;

    public static final int resId2131952317 = 2131952317;

    public static final int resId2131951959 = 2131951959;

    public static final int resId2131951621 = 2131951621;

    public static final int resId2131951783 = 2131951783;

    public static final int resId2131951663 = 2131951663;

    public static final int resId2131952281 = 2131952281;

    /**
     * The field is public in a public class. Code in any package can read it after importing
     * app.util.ResourceIds12 or statically importing the field. A static import reads the same
     * inlined constant and adds no run-time lookup.
     */
    public static final int resId2131952044 = 2131952044;

    public static final int resId2131952359 = 2131952359;

    public static final int resId2131952230 = 2131952230;

    public static final int resId2131951824 = 2131951824;

    public static final int resId2131951999 = 2131951999;

    public static final int resId2131952365 = 2131952365;

    public static final int resId2131951718 = 2131951718;

    public static final int resId2131952242 = 2131952242;

    public static final int resId2131951837 = 2131951837;

    public static final int resId2131952203 = 2131952203;

    public static final int resId2131952296 = 2131952296;

    public static final int resId2131951878 = 2131951878;

    public static final int resId2131952149 = 2131952149;

    public static final int resId2131951840 = 2131951840;

    public static final int resId2131952104 = 2131952104;

    public static final int resId2131952443 = 2131952443;

    public static final int resId2131952204 = 2131952204;

    public static final int resId2131952334 = 2131952334;

    public static final int resId2131952118 = 2131952118;

    public static final int resId2131952394 = 2131952394;

    public static final int resId2131951796 = 2131951796;

    public static final int resId2131951676 = 2131951676;

    public static final int resId2131952297 = 2131952297;

    public static final int resId2131952061 = 2131952061;

    public static final int resId2131951814 = 2131951814;

    public static final int resId2131951637 = 2131951637;

    public static final int resId2131952088 = 2131952088;

    public static final int resId2131952425 = 2131952425;

    public static final int resId2131952185 = 2131952185;

    public static final int resId2131952313 = 2131952313;

    public static final int resId2131951954 = 2131951954;

    public static final int resId2131951780 = 2131951780;

    public static final int resId2131951658 = 2131951658;

    public static final int resId2131952278 = 2131952278;

    public static final int resId2131952040 = 2131952040;

    public static final int resId2131952354 = 2131952354;

    public static final int resId2131951909 = 2131951909;

    public static final int resId2131951868 = 2131951868;

    public static final int resId2131952254 = 2131952254;

    public static final int resId2131951706 = 2131951706;

    public static final int resId2131952126 = 2131952126;

    public static final int resId2131952142 = 2131952142;

    public static final int resId2131952226 = 2131952226;

    public static final int resId2131951887 = 2131951887;

    public static final int resId2131952075 = 2131952075;

    public static final int resId2131952403 = 2131952403;

    public static final int resId2131951760 = 2131951760;

    public static final int resId2131951817 = 2131951817;

    public static final int resId2131952263 = 2131952263;

    public static final int resId2131951639 = 2131951639;

    public static final int resId2131952090 = 2131952090;

    public static final int resId2131952428 = 2131952428;

    public static final int resId2131952187 = 2131952187;

    public static final int resId2131952315 = 2131952315;

    public static final int resId2131951957 = 2131951957;

    public static final int resId2131952115 = 2131952115;

    public static final int resId2131952158 = 2131952158;

    public static final int resId2131952387 = 2131952387;

    public static final int resId2131951690 = 2131951690;

    /**
     * 2131952454 exceeds both 32767 and 65535, so assigning this field to a short or char needs an
     * explicit cast. That cast keeps only the low 16 bits of the int, so the original number
     * cannot be recovered from the result.
     */
    public static final int resId2131952454 = 2131952454;

    public static final int resId2131951740 = 2131951740;

    public static final int resId2131952022 = 2131952022;

    public static final int resId2131951620 = 2131951620;

    public static final int resId2131951899 = 2131951899;

    public static final int resId2131951782 = 2131951782;

    public static final int resId2131951661 = 2131951661;

    public static final int resId2131952280 = 2131952280;

    public static final int resId2131952042 = 2131952042;

    public static final int resId2131952357 = 2131952357;

    public static final int resId2131952217 = 2131952217;

    public static final int resId2131951806 = 2131951806;

    public static final int resId2131952309 = 2131952309;

    public static final int resId2131951947 = 2131951947;

    public static final int resId2131952030 = 2131952030;

    public static final int resId2131952347 = 2131952347;

    public static final int resId2131952200 = 2131952200;

    public static final int resId2131952329 = 2131952329;

    public static final int resId2131952006 = 2131952006;

    public static final int resId2131952293 = 2131952293;

    public static final int resId2131952056 = 2131952056;

    public static final int resId2131952372 = 2131952372;

    public static final int resId2131952125 = 2131952125;

    public static final int resId2131952224 = 2131952224;

    public static final int resId2131951885 = 2131951885;

    public static final int resId2131951815 = 2131951815;

    public static final int resId2131952426 = 2131952426;

    public static final int resId2131951955 = 2131951955;

    public static final int resId2131951688 = 2131951688;

    public static final int resId2131951659 = 2131951659;

    public static final int resId2131952355 = 2131952355;

    public static final int resId2131951907 = 2131951907;

    /**
     * This field has no initializer, which makes it a blank final rather than a constant variable,
     * and its value is not inlined into callers. Each read is a real field access at run time, and
     * the first read triggers this class's static initialization. The field also cannot serve as a
     * switch case label or an annotation value.
     */
    public static final int resId2131951865;

    static {
        // This is the single assignment that a blank static final must receive, and it runs during
        // class initialization. Java requires exactly one definite assignment, so removing this
        // line or adding a second one is a compile error. A static initializer that read this
        // field by simple name before this point would also fail to compile.
        resId2131951865 = 2131951865;
    }

    /**
     * From here on the fields use literal initializers again, so they are compile-time constants.
     * The JVM sets fields of this kind before the static block above runs, and that block does not
     * change their values or their inlining.
     */
    public static final int resId2131952253 = 2131952253;

    public static final int resId2131951702 = 2131951702;

    public static final int resId2131952122 = 2131952122;

    public static final int resId2131951808 = 2131951808;

    public static final int resId2131951636 = 2131951636;

    public static final int resId2131952182 = 2131952182;

    public static final int resId2131952311 = 2131952311;

    public static final int resId2131951949 = 2131951949;

    public static final int resId2131952114 = 2131952114;

    public static final int resId2131952156 = 2131952156;

    public static final int resId2131952275 = 2131952275;

    public static final int resId2131952032 = 2131952032;

    public static final int resId2131952349 = 2131952349;

    public static final int resId2131951871 = 2131951871;

    public static final int resId2131951710 = 2131951710;

    public static final int resId2131952231 = 2131952231;

    public static final int resId2131951890 = 2131951890;

    public static final int resId2131952078 = 2131952078;

    public static final int resId2131952407 = 2131952407;

    public static final int resId2131951825 = 2131951825;

    public static final int resId2131951642 = 2131951642;

    public static final int resId2131952096 = 2131952096;

    public static final int resId2131952434 = 2131952434;

    public static final int resId2131952194 = 2131952194;

    public static final int resId2131952322 = 2131952322;

    public static final int resId2131952000 = 2131952000;

    public static final int resId2131951693 = 2131951693;

    public static final int resId2131952457 = 2131952457;

    public static final int resId2131951744 = 2131951744;

    public static final int resId2131951623 = 2131951623;

    public static final int resId2131951788 = 2131951788;

    public static final int resId2131951667 = 2131951667;

    public static final int resId2131952287 = 2131952287;

    public static final int resId2131952049 = 2131952049;

    public static final int resId2131952366 = 2131952366;

    public static final int resId2131951877 = 2131951877;

    public static final int resId2131951719 = 2131951719;

    public static final int resId2131952135 = 2131952135;

    public static final int resId2131952243 = 2131952243;

    public static final int resId2131951894 = 2131951894;

    public static final int resId2131951838 = 2131951838;

    public static final int resId2131952012 = 2131952012;

    public static final int resId2131951697 = 2131951697;

    public static final int resId2131952377 = 2131952377;

    public static final int resId2131951913 = 2131951913;

    public static final int resId2131952176 = 2131952176;

    public static final int resId2131951872 = 2131951872;

    public static final int resId2131952256 = 2131952256;

    public static final int resId2131951713 = 2131951713;

    public static final int resId2131952130 = 2131952130;

    public static final int resId2131952235 = 2131952235;

    public static final int resId2131952079 = 2131952079;

    public static final int resId2131952410 = 2131952410;

    public static final int resId2131951831 = 2131951831;

    public static final int resId2131952270 = 2131952270;

    public static final int resId2131951770 = 2131951770;

    public static final int resId2131951646 = 2131951646;

    public static final int resId2131952099 = 2131952099;

    public static final int resId2131952437 = 2131952437;

    public static final int resId2131952327 = 2131952327;

    public static final int resId2131952004 = 2131952004;

    public static final int resId2131952116 = 2131952116;

    public static final int resId2131952162 = 2131952162;

    /**
     * Differences between these constants are small: 2131952458 - 2131951618 = 840. Sums overflow
     * int, though. 2131952458 + 2131951618 = 4263904076, which wraps to 4263904076 - 4294967296 =
     * -31063220. Arithmetic that adds these values must widen to long first.
     */
    public static final int resId2131952458 = 2131952458;

    public static final int resId2131951747 = 2131951747;

    public static final int resId2131951624 = 2131951624;

    public static final int resId2131951902 = 2131951902;

    public static final int resId2131951730 = 2131951730;

    public static final int resId2131951791 = 2131951791;

    public static final int resId2131951670 = 2131951670;

    public static final int resId2131952054 = 2131952054;

    public static final int resId2131952370 = 2131952370;

    public static final int resId2131951931 = 2131951931;

    public static final int resId2131952179 = 2131952179;

    public static final int resId2131951875 = 2131951875;

    public static final int resId2131951716 = 2131951716;

    public static final int resId2131952132 = 2131952132;

    public static final int resId2131952147 = 2131952147;

    public static final int resId2131952239 = 2131952239;

    public static final int resId2131951892 = 2131951892;

    public static final int resId2131952081 = 2131952081;

    public static final int resId2131951764 = 2131951764;

    public static final int resId2131951834 = 2131951834;

    public static final int resId2131952272 = 2131952272;

    public static final int resId2131951773 = 2131951773;

    public static final int resId2131952102 = 2131952102;

    public static final int resId2131952440 = 2131952440;

    public static final int resId2131952201 = 2131952201;

    public static final int resId2131952331 = 2131952331;

    public static final int resId2131952008 = 2131952008;

    public static final int resId2131952165 = 2131952165;

    public static final int resId2131952392 = 2131952392;

    public static final int resId2131951695 = 2131951695;

    public static final int resId2131952026 = 2131952026;

    public static final int resId2131951904 = 2131951904;

    public static final int resId2131951733 = 2131951733;

    public static final int resId2131951794 = 2131951794;

    public static final int resId2131951673 = 2131951673;

    public static final int resId2131952294 = 2131952294;

    public static final int resId2131952058 = 2131952058;

    public static final int resId2131952374 = 2131952374;

    public static final int resId2131951910 = 2131951910;

    public static final int resId2131952174 = 2131952174;

    public static final int resId2131951869 = 2131951869;

    public static final int resId2131952255 = 2131952255;

    public static final int resId2131951708 = 2131951708;

    public static final int resId2131952127 = 2131952127;

    public static final int resId2131952143 = 2131952143;

    public static final int resId2131952228 = 2131952228;

    public static final int resId2131951888 = 2131951888;

    public static final int resId2131952076 = 2131952076;

    public static final int resId2131952406 = 2131952406;

    public static final int resId2131951761 = 2131951761;

    public static final int resId2131951821 = 2131951821;

    public static final int resId2131952268 = 2131952268;

    public static final int resId2131951768 = 2131951768;

    public static final int resId2131952093 = 2131952093;

    public static final int resId2131952431 = 2131952431;

    public static final int resId2131952191 = 2131952191;

    public static final int resId2131952319 = 2131952319;

    public static final int resId2131951996 = 2131951996;

    public static final int resId2131952159 = 2131952159;

    public static final int resId2131952388 = 2131952388;

    public static final int resId2131951691 = 2131951691;

    public static final int resId2131952455 = 2131952455;

    public static final int resId2131951743 = 2131951743;

    public static final int resId2131952023 = 2131952023;

    public static final int resId2131951622 = 2131951622;

    public static final int resId2131951900 = 2131951900;

    public static final int resId2131951728 = 2131951728;

    public static final int resId2131951785 = 2131951785;

    public static final int resId2131951664 = 2131951664;

    public static final int resId2131952284 = 2131952284;

    public static final int resId2131952046 = 2131952046;

    public static final int resId2131952362 = 2131952362;

    public static final int resId2131951826 = 2131951826;

    public static final int resId2131952195 = 2131952195;

    public static final int resId2131952323 = 2131952323;

    public static final int resId2131952288 = 2131952288;

    public static final int resId2131952050 = 2131952050;

    public static final int resId2131951712 = 2131951712;

    public static final int resId2131952409 = 2131952409;

    public static final int resId2131951829 = 2131951829;

    public static final int resId2131951645 = 2131951645;

    public static final int resId2131952098 = 2131952098;

    public static final int resId2131952197 = 2131952197;

    public static final int resId2131952003 = 2131952003;

    public static final int resId2131951746 = 2131951746;

    public static final int resId2131951790 = 2131951790;

    public static final int resId2131952290 = 2131952290;

    public static final int resId2131952369 = 2131952369;

    public static final int resId2131952246 = 2131952246;

    public static final int resId2131951842 = 2131951842;

    /**
     * A float represents every integer exactly only up to 16777216. 2131952207 is far past that,
     * so float f = resId2131952207 may round to a nearby value. A long or double holds it exactly.
     */
    public static final int resId2131952207 = 2131952207;

    public static final int resId2131952338 = 2131952338;

    public static final int resId2131952300 = 2131952300;

    public static final int resId2131952065 = 2131952065;

    public static final int resId2131952421 = 2131952421;

    public static final int resId2131951848 = 2131951848;

    public static final int resId2131952451 = 2131952451;

    public static final int resId2131952344 = 2131952344;

    public static final int resId2131952019 = 2131952019;

    public static final int resId2131951758 = 2131951758;

    public static final int resId2131951684 = 2131951684;

    public static final int resId2131952071 = 2131952071;

    public static final int resId2131952384 = 2131952384;

    public static final int resId2131951934 = 2131951934;

    public static final int resId2131952150 = 2131952150;

    public static final int resId2131952245 = 2131952245;

    public static final int resId2131952444 = 2131952444;

    public static final int resId2131952336 = 2131952336;

    public static final int resId2131952168 = 2131952168;

    public static final int resId2131952395 = 2131952395;

    public static final int resId2131951677 = 2131951677;

    public static final int resId2131952063 = 2131952063;

    public static final int resId2131951936 = 2131951936;

    public static final int resId2131952249 = 2131952249;

    public static final int resId2131952417 = 2131952417;

    public static final int resId2131951845 = 2131951845;

    public static final int resId2131952108 = 2131952108;

    public static final int resId2131952016 = 2131952016;

    public static final int resId2131952170 = 2131952170;

    public static final int resId2131951754 = 2131951754;

    public static final int resId2131951800 = 2131951800;

    public static final int resId2131952381 = 2131952381;

    public static final int resId2131951722 = 2131951722;

    public static final int resId2131952248 = 2131952248;

    public static final int resId2131952416 = 2131952416;

    public static final int resId2131951844 = 2131951844;

    public static final int resId2131951651 = 2131951651;

    public static final int resId2131952107 = 2131952107;

    public static final int resId2131952447 = 2131952447;

    public static final int resId2131952209 = 2131952209;

    public static final int resId2131952340 = 2131952340;

    public static final int resId2131952015 = 2131952015;

    public static final int resId2131951753 = 2131951753;

    public static final int resId2131951799 = 2131951799;

    public static final int resId2131951680 = 2131951680;

    public static final int resId2131952302 = 2131952302;

    public static final int resId2131952067 = 2131952067;

    public static final int resId2131952380 = 2131952380;

    public static final int resId2131951725 = 2131951725;

    public static final int resId2131952140 = 2131952140;

    public static final int resId2131952085 = 2131952085;

    public static final int resId2131952420 = 2131952420;

    public static final int resId2131952111 = 2131952111;

    public static final int resId2131952450 = 2131952450;

    public static final int resId2131952212 = 2131952212;

    public static final int resId2131952343 = 2131952343;

    public static final int resId2131951757 = 2131951757;

    public static final int resId2131951803 = 2131951803;

    public static final int resId2131951683 = 2131951683;

    public static final int resId2131952305 = 2131952305;

    public static final int resId2131952070 = 2131952070;

    public static final int resId2131951933 = 2131951933;

    public static final int resId2131952134 = 2131952134;

    public static final int resId2131952241 = 2131952241;

    public static final int resId2131951836 = 2131951836;

    public static final int resId2131951649 = 2131951649;

    public static final int resId2131952442 = 2131952442;

    public static final int resId2131952333 = 2131952333;

    public static final int resId2131952010 = 2131952010;

    public static final int resId2131952167 = 2131952167;

    public static final int resId2131951675 = 2131951675;

    public static final int resId2131952060 = 2131952060;

    public static final int resId2131952376 = 2131952376;

    public static final int resId2131951938 = 2131951938;

    public static final int resId2131951724 = 2131951724;

    public static final int resId2131952139 = 2131952139;

    public static final int resId2131952153 = 2131952153;

    public static final int resId2131952251 = 2131952251;

    public static final int resId2131951897 = 2131951897;

    public static final int resId2131952419 = 2131952419;

    public static final int resId2131951847 = 2131951847;

    public static final int resId2131951776 = 2131951776;

    public static final int resId2131951653 = 2131951653;

    public static final int resId2131952110 = 2131952110;

    public static final int resId2131952449 = 2131952449;

    public static final int resId2131952211 = 2131952211;

    public static final int resId2131952342 = 2131952342;

    public static final int resId2131952018 = 2131952018;

    public static final int resId2131952172 = 2131952172;

    public static final int resId2131952398 = 2131952398;

    public static final int resId2131951700 = 2131951700;

    public static final int resId2131951756 = 2131951756;

    public static final int resId2131951736 = 2131951736;

    public static final int resId2131951802 = 2131951802;

    public static final int resId2131951682 = 2131951682;

    public static final int resId2131952304 = 2131952304;

    public static final int resId2131952069 = 2131952069;

    public static final int resId2131952383 = 2131952383;

    public static final int resId2131952181 = 2131952181;

    public static final int resId2131951881 = 2131951881;

    /**
     * The field is static and final, so Field.set throws IllegalAccessException even after
     * setAccessible(true). Even if the stored value were altered, the copies already inlined into
     * other classes would keep 2131952261.
     */
    public static final int resId2131952261 = 2131952261;

    public static final int resId2131951726 = 2131951726;

    public static final int resId2131952155 = 2131952155;

    public static final int resId2131952252 = 2131952252;

    public static final int resId2131951898 = 2131951898;

    public static final int resId2131952422 = 2131952422;

    public static final int resId2131951767 = 2131951767;

    public static final int resId2131951850 = 2131951850;

    public static final int resId2131951777 = 2131951777;

    public static final int resId2131951654 = 2131951654;

    public static final int resId2131952113 = 2131952113;

    public static final int resId2131952214 = 2131952214;

    public static final int resId2131952020 = 2131952020;

    public static final int resId2131952400 = 2131952400;

    public static final int resId2131951701 = 2131951701;

    public static final int resId2131951759 = 2131951759;

    public static final int resId2131952029 = 2131952029;

    public static final int resId2131951635 = 2131951635;

    public static final int resId2131951737 = 2131951737;

    public static final int resId2131951805 = 2131951805;

    public static final int resId2131952307 = 2131952307;

    public static final int resId2131952385 = 2131952385;

    public static final int resId2131952220 = 2131952220;

    public static final int resId2131951810 = 2131951810;

    public static final int resId2131952086 = 2131952086;

    public static final int resId2131952423 = 2131952423;

    public static final int resId2131952183 = 2131952183;

    public static final int resId2131952312 = 2131952312;

    public static final int resId2131951951 = 2131951951;

    public static final int resId2131951618 = 2131951618;

    public static final int resId2131951778 = 2131951778;

    public static final int resId2131951656 = 2131951656;

    public static final int resId2131952276 = 2131952276;

    public static final int resId2131952039 = 2131952039;

    public static final int resId2131952351 = 2131952351;

    public static final int resId2131952244 = 2131952244;

    public static final int resId2131951839 = 2131951839;

    public static final int resId2131952013 = 2131952013;

    public static final int resId2131952378 = 2131952378;

    public static final int resId2131951704 = 2131951704;

    public static final int resId2131952223 = 2131952223;

    public static final int resId2131951813 = 2131951813;

    public static final int resId2131952184 = 2131952184;

    public static final int resId2131952277 = 2131952277;

    public static final int resId2131951880 = 2131951880;

    public static final int resId2131952154 = 2131952154;

    public static final int resId2131951849 = 2131951849;

    public static final int resId2131952112 = 2131952112;

    public static final int resId2131952452 = 2131952452;

    public static final int resId2131952213 = 2131952213;

    public static final int resId2131952345 = 2131952345;

    public static final int resId2131952120 = 2131952120;

    public static final int resId2131952399 = 2131952399;

    public static final int resId2131951804 = 2131951804;

    public static final int resId2131951685 = 2131951685;

    public static final int resId2131952306 = 2131952306;

    public static final int resId2131952072 = 2131952072;

    public static final int resId2131951822 = 2131951822;

    public static final int resId2131951641 = 2131951641;

    public static final int resId2131952094 = 2131952094;

    public static final int resId2131952432 = 2131952432;

    public static final int resId2131952192 = 2131952192;

    public static final int resId2131952320 = 2131952320;

    public static final int resId2131951997 = 2131951997;

    public static final int resId2131951786 = 2131951786;

    public static final int resId2131951665 = 2131951665;

    public static final int resId2131952285 = 2131952285;

    public static final int resId2131952047 = 2131952047;

    public static final int resId2131952363 = 2131952363;

    public static final int resId2131951935 = 2131951935;

    public static final int resId2131951879 = 2131951879;

    public static final int resId2131952260 = 2131952260;

    public static final int resId2131951721 = 2131951721;

    public static final int resId2131952137 = 2131952137;

    public static final int resId2131952151 = 2131952151;

    public static final int resId2131952247 = 2131952247;

    public static final int resId2131951895 = 2131951895;

    public static final int resId2131952084 = 2131952084;

    public static final int resId2131952415 = 2131952415;

    public static final int resId2131951766 = 2131951766;

    public static final int resId2131951843 = 2131951843;

    public static final int resId2131952274 = 2131952274;

    public static final int resId2131951650 = 2131951650;

    public static final int resId2131952106 = 2131952106;

    public static final int resId2131952446 = 2131952446;

    public static final int resId2131952208 = 2131952208;

    public static final int resId2131952339 = 2131952339;

    public static final int resId2131952014 = 2131952014;

    public static final int resId2131952119 = 2131952119;

    public static final int resId2131952169 = 2131952169;

    public static final int resId2131952396 = 2131952396;

    public static final int resId2131951698 = 2131951698;

    public static final int resId2131951752 = 2131951752;

    public static final int resId2131952028 = 2131952028;

    public static final int resId2131951634 = 2131951634;

    public static final int resId2131951906 = 2131951906;

    public static final int resId2131951798 = 2131951798;

    public static final int resId2131951679 = 2131951679;

    public static final int resId2131952301 = 2131952301;

    public static final int resId2131952066 = 2131952066;

    /**
     * An expression such as "id=" + resId2131952379 is itself a constant expression, so the
     * compiler folds it into one string. The text with 2131952379 inside is then also fixed in the
     * caller's bytecode and goes stale if this literal changes without a recompile.
     */
    public static final int resId2131952379 = 2131952379;

    public static final int resId2131952218 = 2131952218;

    public static final int resId2131951807 = 2131951807;

    public static final int resId2131952310 = 2131952310;

    public static final int resId2131951948 = 2131951948;

    public static final int resId2131952031 = 2131952031;

    public static final int resId2131952348 = 2131952348;

    public static final int resId2131952189 = 2131952189;

    public static final int resId2131952318 = 2131952318;

    public static final int resId2131951994 = 2131951994;

    public static final int resId2131952282 = 2131952282;

    public static final int resId2131952045 = 2131952045;

    public static final int resId2131952360 = 2131952360;

    public static final int resId2131952124 = 2131952124;

    public static final int resId2131952222 = 2131952222;

    public static final int resId2131951884 = 2131951884;

    public static final int resId2131951812 = 2131951812;

    public static final int resId2131952424 = 2131952424;

    public static final int resId2131951953 = 2131951953;

    public static final int resId2131951687 = 2131951687;

    public static final int resId2131951657 = 2131951657;

    public static final int resId2131952353 = 2131952353;

    public static final int resId2131951946 = 2131951946;

    public static final int resId2131951882 = 2131951882;

    public static final int resId2131952262 = 2131952262;

    public static final int resId2131951727 = 2131951727;

    public static final int resId2131952141 = 2131952141;

    public static final int resId2131951864 = 2131951864;

    public static final int resId2131951655 = 2131951655;

    public static final int resId2131952216 = 2131952216;

    public static final int resId2131952346 = 2131952346;

    public static final int resId2131952021 = 2131952021;

    public static final int resId2131952121 = 2131952121;

    public static final int resId2131952173 = 2131952173;

    public static final int resId2131952308 = 2131952308;

    public static final int resId2131952073 = 2131952073;

    public static final int resId2131952386 = 2131952386;

    public static final int resId2131951867 = 2131951867;

    public static final int resId2131951705 = 2131951705;

    public static final int resId2131952225 = 2131952225;

    public static final int resId2131951886 = 2131951886;

    public static final int resId2131952074 = 2131952074;

    public static final int resId2131952402 = 2131952402;

    public static final int resId2131951816 = 2131951816;

    public static final int resId2131951638 = 2131951638;

    public static final int resId2131952089 = 2131952089;

    public static final int resId2131952427 = 2131952427;

    public static final int resId2131952186 = 2131952186;

    public static final int resId2131952314 = 2131952314;

    public static final int resId2131951956 = 2131951956;

    public static final int resId2131951689 = 2131951689;

    public static final int resId2131952453 = 2131952453;

    public static final int resId2131951739 = 2131951739;

    public static final int resId2131951619 = 2131951619;

    public static final int resId2131951781 = 2131951781;

    public static final int resId2131951660 = 2131951660;

    public static final int resId2131952279 = 2131952279;

    public static final int resId2131952041 = 2131952041;

    public static final int resId2131952356 = 2131952356;

    public static final int resId2131951866 = 2131951866;

    public static final int resId2131951703 = 2131951703;

    public static final int resId2131952123 = 2131952123;

    public static final int resId2131952219 = 2131952219;

    public static final int resId2131951883 = 2131951883;

    public static final int resId2131951809 = 2131951809;

    public static final int resId2131951950 = 2131951950;

    public static final int resId2131951686 = 2131951686;

    public static final int resId2131952350 = 2131952350;

    public static final int resId2131951930 = 2131951930;

    public static final int resId2131952178 = 2131952178;

    public static final int resId2131951874 = 2131951874;

    public static final int resId2131952258 = 2131952258;

    public static final int resId2131951715 = 2131951715;

    public static final int resId2131952131 = 2131952131;

    public static final int resId2131952238 = 2131952238;

    public static final int resId2131952080 = 2131952080;

    public static final int resId2131952412 = 2131952412;

    public static final int resId2131951833 = 2131951833;

    public static final int resId2131952271 = 2131952271;

    public static final int resId2131951772 = 2131951772;

    public static final int resId2131951648 = 2131951648;

    public static final int resId2131952101 = 2131952101;

    public static final int resId2131952439 = 2131952439;

    public static final int resId2131952330 = 2131952330;

    public static final int resId2131952007 = 2131952007;

    public static final int resId2131952117 = 2131952117;

    public static final int resId2131952164 = 2131952164;

    public static final int resId2131951749 = 2131951749;

    public static final int resId2131951632 = 2131951632;

    public static final int resId2131951903 = 2131951903;

    public static final int resId2131951732 = 2131951732;

    public static final int resId2131951793 = 2131951793;

    public static final int resId2131951672 = 2131951672;

    public static final int resId2131952057 = 2131952057;

    public static final int resId2131952373 = 2131952373;

    public static final int resId2131951911 = 2131951911;

    public static final int resId2131952175 = 2131952175;

    public static final int resId2131951870 = 2131951870;

    public static final int resId2131951709 = 2131951709;

    public static final int resId2131952128 = 2131952128;

    /**
     * Being static, this field exists once per loaded copy of the class, not once per instance.
     * Every reader in the same class loader sees 2131952144.
     */
    public static final int resId2131952144 = 2131952144;

    public static final int resId2131952229 = 2131952229;

    public static final int resId2131951889 = 2131951889;

    public static final int resId2131952077 = 2131952077;

    public static final int resId2131951762 = 2131951762;

    public static final int resId2131951823 = 2131951823;

    public static final int resId2131952269 = 2131952269;

    public static final int resId2131951769 = 2131951769;

    public static final int resId2131952095 = 2131952095;

    public static final int resId2131952433 = 2131952433;

    public static final int resId2131952193 = 2131952193;

    public static final int resId2131952321 = 2131952321;

    public static final int resId2131951998 = 2131951998;

    public static final int resId2131952160 = 2131952160;

    public static final int resId2131952389 = 2131952389;

    public static final int resId2131951692 = 2131951692;

    public static final int resId2131952456 = 2131952456;

    public static final int resId2131952024 = 2131952024;

    public static final int resId2131951901 = 2131951901;

    public static final int resId2131951729 = 2131951729;

    public static final int resId2131951787 = 2131951787;

    public static final int resId2131951666 = 2131951666;

    public static final int resId2131952286 = 2131952286;

    public static final int resId2131952048 = 2131952048;

    public static final int resId2131952364 = 2131952364;

    public static final int resId2131951932 = 2131951932;

    public static final int resId2131952180 = 2131952180;

    public static final int resId2131951876 = 2131951876;

    public static final int resId2131952259 = 2131952259;

    public static final int resId2131951717 = 2131951717;

    public static final int resId2131952133 = 2131952133;

    public static final int resId2131952148 = 2131952148;

    public static final int resId2131952240 = 2131952240;

    public static final int resId2131951893 = 2131951893;

    public static final int resId2131952082 = 2131952082;

    public static final int resId2131952413 = 2131952413;

    public static final int resId2131951765 = 2131951765;

    public static final int resId2131951835 = 2131951835;

    public static final int resId2131952273 = 2131952273;

    public static final int resId2131951774 = 2131951774;

    public static final int resId2131952103 = 2131952103;

    public static final int resId2131952441 = 2131952441;

    public static final int resId2131952202 = 2131952202;

    public static final int resId2131952332 = 2131952332;

    public static final int resId2131952009 = 2131952009;

    public static final int resId2131952166 = 2131952166;

    public static final int resId2131952393 = 2131952393;

    public static final int resId2131951696 = 2131951696;

    public static final int resId2131951750 = 2131951750;

    public static final int resId2131952027 = 2131952027;

    public static final int resId2131951633 = 2131951633;

    public static final int resId2131951905 = 2131951905;

    public static final int resId2131951734 = 2131951734;

    public static final int resId2131951795 = 2131951795;

    public static final int resId2131951674 = 2131951674;

    public static final int resId2131952295 = 2131952295;

    public static final int resId2131952059 = 2131952059;

    /**
     * A new field added here should also be initialized with its literal on the declaration to
     * stay a compile-time constant. A field assigned in a static block instead behaves like
     * resId2131951865: it is not inlined, it cannot be a case label, and reading it initializes
     * the class.
     */
    public static final int resId2131952375 = 2131952375;

}
