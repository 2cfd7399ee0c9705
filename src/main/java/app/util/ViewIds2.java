/*
 * Declares a holder of int constants and nothing else: it has no methods, and no state changes
 * after class initialization. Most fields are literals whose value repeats the digits in the
 * field's name. Together these literals cover an unbroken run of integers. A closing group of
 * fourteen fields copies values from the generated R.id class imported above, so those values
 * follow that class instead of a literal. Callers only read these fields. Because each literal
 * field is a compile-time constant, the compiler copies its value into every class that reads it.
 */
package app.util;

import com.zebra.mdna.dg.R;

/**
 * Final, so it cannot be subclassed. No constructor is declared, so Java supplies a default public
 * one, and an instance carries no fields of its own; every member is static. The 984 literal
 * fields run from resId2131362564 through resId2131362462. Each value is distinct, because each
 * name is distinct and spells its own value.
 */
public final class ViewIds2 {

    /**
     * The digits after the prefix equal the value: Integer.toString(2131362564) is "2131362564".
     * Nothing in Java checks that match. If the value or the name is edited alone, the two
     * silently disagree, and code that picks a field by reading its name gets a different number
     * than it expects.
     */
    public static final int resId2131362564 = 2131362564;

    /**
     * A static final int with a literal initializer is a constant variable. javac writes
     * 2131362009 straight into each class that reads it, and that class keeps no link to this
     * field. If the value here changes, every reader must be recompiled too, or it keeps using the
     * old number.
     */
    public static final int resId2131362009 = 2131362009;

    public static final int resId2131362297 = 2131362297;

    public static final int resId2131362422 = 2131362422;

    public static final int resId2131362655 = 2131362655;

    public static final int resId2131362385 = 2131362385;

    public static final int resId2131362154 = 2131362154;

    public static final int resId2131361875 = 2131361875;

    public static final int resId2131362592 = 2131362592;

    public static final int resId2131362722 = 2131362722;

    public static final int resId2131362492 = 2131362492;

    public static final int resId2131361988 = 2131361988;

    public static final int resId2131361808 = 2131361808;

    public static final int resId2131362184 = 2131362184;

    public static final int resId2131362282 = 2131362282;

    public static final int resId2131362094 = 2131362094;

    public static final int resId2131362691 = 2131362691;

    public static final int resId2131362758 = 2131362758;

    public static final int resId2131361910 = 2131361910;

    public static final int resId2131362634 = 2131362634;

    public static final int resId2131361844 = 2131361844;

    public static final int resId2131361952 = 2131361952;

    public static final int resId2131362370 = 2131362370;

    public static final int resId2131362448 = 2131362448;

    public static final int resId2131362325 = 2131362325;

    public static final int resId2131361998 = 2131361998;

    public static final int resId2131362290 = 2131362290;

    public static final int resId2131362413 = 2131362413;

    public static final int resId2131362644 = 2131362644;

    public static final int resId2131362378 = 2131362378;

    public static final int resId2131362145 = 2131362145;

    public static final int resId2131362491 = 2131362491;

    public static final int resId2131361986 = 2131361986;

    public static final int resId2131362516 = 2131362516;

    public static final int resId2131362403 = 2131362403;

    public static final int resId2131362091 = 2131362091;

    public static final int resId2131361909 = 2131361909;

    public static final int resId2131362632 = 2131362632;

    public static final int resId2131361830 = 2131361830;

    public static final int resId2131362135 = 2131362135;

    public static final int resId2131362445 = 2131362445;

    public static final int resId2131362069 = 2131362069;

    public static final int resId2131362238 = 2131362238;

    public static final int resId2131362731 = 2131362731;

    public static final int resId2131362328 = 2131362328;

    public static final int resId2131362560 = 2131362560;

    /**
     * Declaration order carries no meaning here: 2131362525 follows 2131362560 and precedes
     * 2131362415. Class initialization sets static final fields with constant initializers before
     * it runs any other static initializer, so moving literal lines about cannot change a value
     * that is seen.
     */
    public static final int resId2131362525 = 2131362525;

    public static final int resId2131362415 = 2131362415;

    public static final int resId2131362255 = 2131362255;

    public static final int resId2131362478 = 2131362478;

    public static final int resId2131362767 = 2131362767;

    public static final int resId2131361839 = 2131361839;

    public static final int resId2131362147 = 2131362147;

    public static final int resId2131362063 = 2131362063;

    public static final int resId2131362588 = 2131362588;

    public static final int resId2131362312 = 2131362312;

    public static final int resId2131362488 = 2131362488;

    public static final int resId2131361979 = 2131361979;

    public static final int resId2131362179 = 2131362179;

    public static final int resId2131362085 = 2131362085;

    public static final int resId2131362249 = 2131362249;

    public static final int resId2131362751 = 2131362751;

    public static final int resId2131361906 = 2131361906;

    public static final int resId2131362625 = 2131362625;

    public static final int resId2131361947 = 2131361947;

    public static final int resId2131362439 = 2131362439;

    public static final int resId2131361879 = 2131361879;

    public static final int resId2131362596 = 2131362596;

    public static final int resId2131362726 = 2131362726;

    public static final int resId2131362323 = 2131362323;

    public static final int resId2131362495 = 2131362495;

    public static final int resId2131361995 = 2131361995;

    public static final int resId2131361811 = 2131361811;

    public static final int resId2131362189 = 2131362189;

    public static final int resId2131362522 = 2131362522;

    public static final int resId2131362288 = 2131362288;

    /**
     * Because these are constant expressions, values such as 2131362411 can serve as switch case
     * labels. Two labels in one switch may not share a value. Since no two literal fields here are
     * equal, any set of them is accepted as labels without a duplicate-label compile error.
     */
    public static final int resId2131362411 = 2131362411;

    public static final int resId2131362100 = 2131362100;

    public static final int resId2131362695 = 2131362695;

    public static final int resId2131362762 = 2131362762;

    public static final int resId2131361913 = 2131361913;

    public static final int resId2131362641 = 2131362641;

    public static final int resId2131361957 = 2131361957;

    public static final int resId2131361836 = 2131361836;

    public static final int resId2131362376 = 2131362376;

    public static final int resId2131362143 = 2131362143;

    public static final int resId2131362454 = 2131362454;

    public static final int resId2131361888 = 2131361888;

    public static final int resId2131362232 = 2131362232;

    public static final int resId2131362740 = 2131362740;

    public static final int resId2131362228 = 2131362228;

    public static final int resId2131361966 = 2131361966;

    public static final int resId2131362175 = 2131362175;

    public static final int resId2131362501 = 2131362501;

    public static final int resId2131362197 = 2131362197;

    public static final int resId2131362532 = 2131362532;

    public static final int resId2131362298 = 2131362298;

    public static final int resId2131362424 = 2131362424;

    public static final int resId2131362704 = 2131362704;

    public static final int resId2131362680 = 2131362680;

    public static final int resId2131362549 = 2131362549;

    public static final int resId2131361965 = 2131361965;

    public static final int resId2131361846 = 2131361846;

    public static final int resId2131362386 = 2131362386;

    public static final int resId2131362156 = 2131362156;

    public static final int resId2131362067 = 2131362067;

    /**
     * Reading a constant variable such as this one does not trigger initialization of ViewIds2.
     * The value is already inlined at the reader, so this class need not even be loaded to obtain
     * 2131362221.
     */
    public static final int resId2131362221 = 2131362221;

    public static final int resId2131362597 = 2131362597;

    public static final int resId2131362727 = 2131362727;

    public static final int resId2131362324 = 2131362324;

    public static final int resId2131361996 = 2131361996;

    public static final int resId2131361812 = 2131361812;

    public static final int resId2131362523 = 2131362523;

    public static final int resId2131362412 = 2131362412;

    public static final int resId2131362101 = 2131362101;

    public static final int resId2131362253 = 2131362253;

    public static final int resId2131362673 = 2131362673;

    public static final int resId2131362763 = 2131362763;

    public static final int resId2131362642 = 2131362642;

    public static final int resId2131361837 = 2131361837;

    public static final int resId2131362144 = 2131362144;

    public static final int resId2131362455 = 2131362455;

    public static final int resId2131362077 = 2131362077;

    public static final int resId2131361891 = 2131361891;

    public static final int resId2131362230 = 2131362230;

    public static final int resId2131362609 = 2131362609;

    public static final int resId2131362244 = 2131362244;

    public static final int resId2131362341 = 2131362341;

    public static final int resId2131362051 = 2131362051;

    public static final int resId2131362505 = 2131362505;

    public static final int resId2131362014 = 2131362014;

    public static final int resId2131361943 = 2131361943;

    public static final int resId2131361820 = 2131361820;

    public static final int resId2131362201 = 2131362201;

    public static final int resId2131362535 = 2131362535;

    public static final int resId2131362302 = 2131362302;

    /**
     * Doubling or adding two of these values overflows int without any error. 2131362428 +
     * 2131362428 = 4262724856, which wraps to 4262724856 − 4294967296 = −32242440. If a sum is
     * needed, widen to long first.
     */
    public static final int resId2131362428 = 2131362428;

    public static final int resId2131362115 = 2131362115;

    public static final int resId2131362263 = 2131362263;

    public static final int resId2131362707 = 2131362707;

    public static final int resId2131362682 = 2131362682;

    public static final int resId2131362484 = 2131362484;

    public static final int resId2131361867 = 2131361867;

    public static final int resId2131361923 = 2131361923;

    public static final int resId2131362660 = 2131362660;

    public static final int resId2131361903 = 2131361903;

    public static final int resId2131361849 = 2131361849;

    public static final int resId2131362390 = 2131362390;

    public static final int resId2131362160 = 2131362160;

    public static final int resId2131362469 = 2131362469;

    public static final int resId2131362269 = 2131362269;

    public static final int resId2131362028 = 2131362028;

    public static final int resId2131362348 = 2131362348;

    public static final int resId2131361882 = 2131361882;

    public static final int resId2131362600 = 2131362600;

    public static final int resId2131362237 = 2131362237;

    public static final int resId2131362730 = 2131362730;

    public static final int resId2131362327 = 2131362327;

    public static final int resId2131362046 = 2131362046;

    public static final int resId2131362498 = 2131362498;

    public static final int resId2131361931 = 2131361931;

    public static final int resId2131362000 = 2131362000;

    public static final int resId2131361939 = 2131361939;

    public static final int resId2131361815 = 2131361815;

    public static final int resId2131362192 = 2131362192;

    public static final int resId2131362291 = 2131362291;

    /**
     * The difference between any two literal values lies between −983 and 983, so plain
     * subtraction never overflows. For example, 2131362104 − 2131362775 = −671. Comparing by
     * subtraction therefore gives the same sign as Integer.compare for this set.
     */
    public static final int resId2131362104 = 2131362104;

    public static final int resId2131362615 = 2131362615;

    public static final int resId2131362580 = 2131362580;

    public static final int resId2131362698 = 2131362698;

    public static final int resId2131362477 = 2131362477;

    public static final int resId2131362766 = 2131362766;

    public static final int resId2131361862 = 2131361862;

    public static final int resId2131361916 = 2131361916;

    public static final int resId2131362123 = 2131362123;

    public static final int resId2131362646 = 2131362646;

    public static final int resId2131361799 = 2131361799;

    public static final int resId2131361899 = 2131361899;

    public static final int resId2131361960 = 2131361960;

    public static final int resId2131362379 = 2131362379;

    public static final int resId2131362458 = 2131362458;

    public static final int resId2131362591 = 2131362591;

    public static final int resId2131362318 = 2131362318;

    public static final int resId2131361987 = 2131361987;

    public static final int resId2131362183 = 2131362183;

    public static final int resId2131362517 = 2131362517;

    public static final int resId2131362280 = 2131362280;

    public static final int resId2131362404 = 2131362404;

    public static final int resId2131362092 = 2131362092;

    public static final int resId2131362756 = 2131362756;

    public static final int resId2131362633 = 2131362633;

    public static final int resId2131361795 = 2131361795;

    public static final int resId2131361951 = 2131361951;

    public static final int resId2131361831 = 2131361831;

    public static final int resId2131362368 = 2131362368;

    public static final int resId2131362136 = 2131362136;

    /**
     * Boxing 2131362446 goes through Integer.valueOf. That method caches by default only the range
     * −128 to 127, so two boxed copies of this value may be different objects. == on the boxed
     * form can be false while equals is true.
     */
    public static final int resId2131362446 = 2131362446;

    public static final int resId2131362321 = 2131362321;

    public static final int resId2131361992 = 2131361992;

    public static final int resId2131362098 = 2131362098;

    public static final int resId2131362638 = 2131362638;

    public static final int resId2131362452 = 2131362452;

    public static final int resId2131361886 = 2131361886;

    public static final int resId2131362333 = 2131362333;

    public static final int resId2131362005 = 2131362005;

    public static final int resId2131362295 = 2131362295;

    public static final int resId2131362702 = 2131362702;

    public static final int resId2131362651 = 2131362651;

    public static final int resId2131362383 = 2131362383;

    public static final int resId2131362572 = 2131362572;

    public static final int resId2131362033 = 2131362033;

    public static final int resId2131362241 = 2131362241;

    public static final int resId2131362738 = 2131362738;

    public static final int resId2131362008 = 2131362008;

    public static final int resId2131362196 = 2131362196;

    public static final int resId2131362530 = 2131362530;

    public static final int resId2131362296 = 2131362296;

    public static final int resId2131362421 = 2131362421;

    public static final int resId2131362210 = 2131362210;

    public static final int resId2131362481 = 2131362481;

    public static final int resId2131362774 = 2131362774;

    public static final int resId2131362654 = 2131362654;

    public static final int resId2131361964 = 2131361964;

    public static final int resId2131362720 = 2131362720;

    public static final int resId2131362384 = 2131362384;

    public static final int resId2131362153 = 2131362153;

    /**
     * Narrowing keeps only the low bits. 2131361792 = 32522 × 65536, so its low 16 bits are zero.
     * (short) 2131361982 therefore yields 2131361982 − 2131361792 = 190, and (char) yields the
     * same 190. Any narrowing cast loses the high part these values share.
     */
    public static final int resId2131361982 = 2131361982;

    public static final int resId2131361805 = 2131361805;

    public static final int resId2131362180 = 2131362180;

    public static final int resId2131362512 = 2131362512;

    public static final int resId2131362277 = 2131362277;

    public static final int resId2131362400 = 2131362400;

    public static final int resId2131362087 = 2131362087;

    public static final int resId2131362628 = 2131362628;

    public static final int resId2131361948 = 2131361948;

    public static final int resId2131361826 = 2131361826;

    public static final int resId2131361919 = 2131361919;

    public static final int resId2131362365 = 2131362365;

    public static final int resId2131362132 = 2131362132;

    public static final int resId2131362441 = 2131362441;

    public static final int resId2131362569 = 2131362569;

    public static final int resId2131362064 = 2131362064;

    public static final int resId2131362023 = 2131362023;

    public static final int resId2131362345 = 2131362345;

    public static final int resId2131361874 = 2131361874;

    public static final int resId2131362218 = 2131362218;

    public static final int resId2131362590 = 2131362590;

    public static final int resId2131362715 = 2131362715;

    public static final int resId2131362234 = 2131362234;

    public static final int resId2131362719 = 2131362719;

    public static final int resId2131362317 = 2131362317;

    public static final int resId2131362042 = 2131362042;

    public static final int resId2131362024 = 2131362024;

    public static final int resId2131362167 = 2131362167;

    public static final int resId2131362490 = 2131362490;

    public static final int resId2131362555 = 2131362555;

    /**
     * As a HashMap or HashSet key, Integer.hashCode(2131361928) returns 2131361928 itself, and
     * Integer.equals compares values. Boxed copies made at different call sites therefore find the
     * same entry, even when they are distinct objects.
     */
    public static final int resId2131361928 = 2131361928;

    public static final int resId2131361985 = 2131361985;

    public static final int resId2131362354 = 2131362354;

    public static final int resId2131361807 = 2131361807;

    public static final int resId2131362182 = 2131362182;

    public static final int resId2131362515 = 2131362515;

    public static final int resId2131362279 = 2131362279;

    public static final int resId2131362402 = 2131362402;

    public static final int resId2131362090 = 2131362090;

    public static final int resId2131362207 = 2131362207;

    public static final int resId2131362250 = 2131362250;

    public static final int resId2131362577 = 2131362577;

    public static final int resId2131362690 = 2131362690;

    public static final int resId2131362670 = 2131362670;

    public static final int resId2131362474 = 2131362474;

    public static final int resId2131362755 = 2131362755;

    public static final int resId2131361858 = 2131361858;

    public static final int resId2131362541 = 2131362541;

    public static final int resId2131361908 = 2131361908;

    public static final int resId2131362120 = 2131362120;

    public static final int resId2131362631 = 2131362631;

    public static final int resId2131361794 = 2131361794;

    public static final int resId2131362054 = 2131362054;

    public static final int resId2131361922 = 2131361922;

    public static final int resId2131361950 = 2131361950;

    public static final int resId2131361829 = 2131361829;

    public static final int resId2131362367 = 2131362367;

    public static final int resId2131362134 = 2131362134;

    public static final int resId2131362444 = 2131362444;

    public static final int resId2131362308 = 2131362308;

    /**
     * float keeps 24 significant bits, so near these magnitudes it can only represent multiples of
     * 128. (float) 2131361974 rounds to 2131361920, because 2131361974 − 2131361920 = 54, which is
     * under half of 128. Distinct constants can compare equal once converted to float.
     */
    public static final int resId2131361974 = 2131361974;

    public static final int resId2131362396 = 2131362396;

    public static final int resId2131362080 = 2131362080;

    public static final int resId2131362081 = 2131362081;

    public static final int resId2131362620 = 2131362620;

    public static final int resId2131362128 = 2131362128;

    public static final int resId2131362434 = 2131362434;

    public static final int resId2131362732 = 2131362732;

    public static final int resId2131362292 = 2131362292;

    public static final int resId2131362416 = 2131362416;

    public static final int resId2131362105 = 2131362105;

    public static final int resId2131362768 = 2131362768;

    public static final int resId2131362380 = 2131362380;

    public static final int resId2131362148 = 2131362148;

    public static final int resId2131362459 = 2131362459;

    public static final int resId2131362217 = 2131362217;

    public static final int resId2131362315 = 2131362315;

    public static final int resId2131362040 = 2131362040;

    public static final int resId2131361983 = 2131361983;

    public static final int resId2131362513 = 2131362513;

    public static final int resId2131362088 = 2131362088;

    public static final int resId2131362669 = 2131362669;

    public static final int resId2131362753 = 2131362753;

    public static final int resId2131361856 = 2131361856;

    public static final int resId2131362629 = 2131362629;

    public static final int resId2131361827 = 2131361827;

    public static final int resId2131362442 = 2131362442;

    public static final int resId2131362568 = 2131362568;

    public static final int resId2131362062 = 2131362062;

    public static final int resId2131362020 = 2131362020;

    /**
     * Widening to long is exact and leaves room for arithmetic. For example, 2L * 2131362344 =
     * 4262724688, whereas the same product in int would wrap to a negative number.
     */
    public static final int resId2131362344 = 2131362344;

    public static final int resId2131361870 = 2131361870;

    public static final int resId2131362214 = 2131362214;

    public static final int resId2131362712 = 2131362712;

    public static final int resId2131362552 = 2131362552;

    public static final int resId2131361976 = 2131361976;

    public static final int resId2131361804 = 2131361804;

    public static final int resId2131362274 = 2131362274;

    public static final int resId2131362398 = 2131362398;

    public static final int resId2131362082 = 2131362082;

    public static final int resId2131362206 = 2131362206;

    public static final int resId2131362248 = 2131362248;

    public static final int resId2131362576 = 2131362576;

    public static final int resId2131362686 = 2131362686;

    public static final int resId2131362666 = 2131362666;

    public static final int resId2131362748 = 2131362748;

    public static final int resId2131362622 = 2131362622;

    public static final int resId2131362362 = 2131362362;

    public static final int resId2131362130 = 2131362130;

    public static final int resId2131362436 = 2131362436;

    public static final int resId2131362026 = 2131362026;

    public static final int resId2131361878 = 2131361878;

    public static final int resId2131362595 = 2131362595;

    public static final int resId2131362725 = 2131362725;

    public static final int resId2131362322 = 2131362322;

    public static final int resId2131362045 = 2131362045;

    public static final int resId2131362170 = 2131362170;

    public static final int resId2131362494 = 2131362494;

    public static final int resId2131362557 = 2131362557;

    public static final int resId2131361993 = 2131361993;

    /**
     * Every literal here is positive and below Integer.MAX_VALUE, so negation stays in range:
     * −2131361810 is above the int minimum −2147483648. Math.abs returns each value unchanged.
     */
    public static final int resId2131361810 = 2131361810;

    public static final int resId2131362188 = 2131362188;

    public static final int resId2131362521 = 2131362521;

    public static final int resId2131362286 = 2131362286;

    public static final int resId2131362409 = 2131362409;

    public static final int resId2131362099 = 2131362099;

    public static final int resId2131362694 = 2131362694;

    public static final int resId2131362761 = 2131362761;

    public static final int resId2131361861 = 2131361861;

    public static final int resId2131362544 = 2131362544;

    public static final int resId2131361912 = 2131361912;

    public static final int resId2131362639 = 2131362639;

    public static final int resId2131361797 = 2131361797;

    public static final int resId2131362331 = 2131362331;

    public static final int resId2131361956 = 2131361956;

    public static final int resId2131361835 = 2131361835;

    public static final int resId2131362374 = 2131362374;

    public static final int resId2131362141 = 2131362141;

    public static final int resId2131362453 = 2131362453;

    public static final int resId2131362032 = 2131362032;

    public static final int resId2131361887 = 2131361887;

    public static final int resId2131362227 = 2131362227;

    public static final int resId2131362605 = 2131362605;

    public static final int resId2131362737 = 2131362737;

    public static final int resId2131362334 = 2131362334;

    public static final int resId2131362049 = 2131362049;

    public static final int resId2131362563 = 2131362563;

    public static final int resId2131362006 = 2131362006;

    public static final int resId2131362110 = 2131362110;

    public static final int resId2131362703 = 2131362703;

    /**
     * Because every value is positive, >> and >>> give the same result. For odd 2131362679, both
     * shift right by one to 1065681339, which is the floor of half the value.
     */
    public static final int resId2131362679 = 2131362679;

    public static final int resId2131362773 = 2131362773;

    public static final int resId2131361865 = 2131361865;

    public static final int resId2131362652 = 2131362652;

    public static final int resId2131362464 = 2131362464;

    public static final int resId2131362570 = 2131362570;

    public static final int resId2131362068 = 2131362068;

    public static final int resId2131362268 = 2131362268;

    public static final int resId2131362027 = 2131362027;

    public static final int resId2131362347 = 2131362347;

    public static final int resId2131361881 = 2131361881;

    public static final int resId2131362222 = 2131362222;

    public static final int resId2131362599 = 2131362599;

    public static final int resId2131362729 = 2131362729;

    public static final int resId2131362326 = 2131362326;

    public static final int resId2131362171 = 2131362171;

    public static final int resId2131362497 = 2131362497;

    public static final int resId2131362559 = 2131362559;

    public static final int resId2131361999 = 2131361999;

    public static final int resId2131362357 = 2131362357;

    public static final int resId2131361938 = 2131361938;

    public static final int resId2131361814 = 2131361814;

    public static final int resId2131362191 = 2131362191;

    public static final int resId2131362524 = 2131362524;

    public static final int resId2131362414 = 2131362414;

    public static final int resId2131362103 = 2131362103;

    public static final int resId2131362208 = 2131362208;

    public static final int resId2131362254 = 2131362254;

    public static final int resId2131362614 = 2131362614;

    public static final int resId2131362579 = 2131362579;

    /**
     * Each value lies between 2^30 = 1073741824 and 2^31 − 1 = 2147483647.
     * Integer.numberOfLeadingZeros(2131362697) is therefore 1, the same as for every other literal
     * field in the class.
     */
    public static final int resId2131362697 = 2131362697;

    public static final int resId2131362674 = 2131362674;

    public static final int resId2131362765 = 2131362765;

    public static final int resId2131362545 = 2131362545;

    public static final int resId2131361915 = 2131361915;

    public static final int resId2131362645 = 2131362645;

    public static final int resId2131361798 = 2131361798;

    public static final int resId2131362057 = 2131362057;

    public static final int resId2131361898 = 2131361898;

    public static final int resId2131361959 = 2131361959;

    public static final int resId2131361838 = 2131361838;

    public static final int resId2131362146 = 2131362146;

    public static final int resId2131362457 = 2131362457;

    public static final int resId2131362071 = 2131362071;

    public static final int resId2131362271 = 2131362271;

    public static final int resId2131362030 = 2131362030;

    public static final int resId2131361884 = 2131361884;

    public static final int resId2131362224 = 2131362224;

    public static final int resId2131362602 = 2131362602;

    public static final int resId2131362239 = 2131362239;

    public static final int resId2131362734 = 2131362734;

    public static final int resId2131362330 = 2131362330;

    public static final int resId2131362047 = 2131362047;

    public static final int resId2131362173 = 2131362173;

    public static final int resId2131361932 = 2131361932;

    public static final int resId2131362002 = 2131362002;

    public static final int resId2131362359 = 2131362359;

    public static final int resId2131361941 = 2131361941;

    public static final int resId2131362194 = 2131362194;

    public static final int resId2131362527 = 2131362527;

    /**
     * Being public, these fields can be read from any package. Being final, any assignment to
     * them, such as resId2131362293 = 0, is rejected at compile time rather than at run time.
     */
    public static final int resId2131362293 = 2131362293;

    public static final int resId2131362418 = 2131362418;

    public static final int resId2131362107 = 2131362107;

    public static final int resId2131362257 = 2131362257;

    public static final int resId2131362617 = 2131362617;

    public static final int resId2131362700 = 2131362700;

    public static final int resId2131362676 = 2131362676;

    public static final int resId2131362479 = 2131362479;

    public static final int resId2131362770 = 2131362770;

    public static final int resId2131361863 = 2131361863;

    public static final int resId2131362547 = 2131362547;

    public static final int resId2131362124 = 2131362124;

    public static final int resId2131362648 = 2131362648;

    public static final int resId2131362059 = 2131362059;

    public static final int resId2131361901 = 2131361901;

    public static final int resId2131361962 = 2131361962;

    public static final int resId2131361841 = 2131361841;

    public static final int resId2131362381 = 2131362381;

    public static final int resId2131362150 = 2131362150;

    public static final int resId2131362461 = 2131362461;

    public static final int resId2131362065 = 2131362065;

    public static final int resId2131362266 = 2131362266;

    public static final int resId2131362346 = 2131362346;

    public static final int resId2131361876 = 2131361876;

    public static final int resId2131362219 = 2131362219;

    public static final int resId2131362593 = 2131362593;

    public static final int resId2131362235 = 2131362235;

    public static final int resId2131362723 = 2131362723;

    public static final int resId2131362319 = 2131362319;

    public static final int resId2131362043 = 2131362043;

    /**
     * Reflection cannot alter these fields either: Field.setInt on a static final field throws
     * IllegalAccessException even after setAccessible(true). Readers compiled against the class
     * would still hold their own inlined copy of 2131362168.
     */
    public static final int resId2131362168 = 2131362168;

    public static final int resId2131362493 = 2131362493;

    public static final int resId2131362556 = 2131362556;

    public static final int resId2131361929 = 2131361929;

    public static final int resId2131361989 = 2131361989;

    public static final int resId2131362355 = 2131362355;

    public static final int resId2131361936 = 2131361936;

    public static final int resId2131362185 = 2131362185;

    public static final int resId2131362518 = 2131362518;

    public static final int resId2131362283 = 2131362283;

    public static final int resId2131362406 = 2131362406;

    public static final int resId2131362095 = 2131362095;

    public static final int resId2131362251 = 2131362251;

    public static final int resId2131362612 = 2131362612;

    public static final int resId2131362578 = 2131362578;

    public static final int resId2131362692 = 2131362692;

    public static final int resId2131362671 = 2131362671;

    public static final int resId2131362475 = 2131362475;

    public static final int resId2131362759 = 2131362759;

    public static final int resId2131361859 = 2131361859;

    public static final int resId2131362542 = 2131362542;

    public static final int resId2131361911 = 2131361911;

    public static final int resId2131362121 = 2131362121;

    public static final int resId2131362635 = 2131362635;

    public static final int resId2131361796 = 2131361796;

    public static final int resId2131362055 = 2131362055;

    public static final int resId2131361896 = 2131361896;

    public static final int resId2131361953 = 2131361953;

    public static final int resId2131361832 = 2131361832;

    public static final int resId2131362371 = 2131362371;

    /**
     * Annotation element values must be compile-time constants. Any literal field here, such as
     * resId2131362138, is accepted in that position. The R.id copies at the end qualify only if
     * their R.id sources are themselves constants.
     */
    public static final int resId2131362138 = 2131362138;

    public static final int resId2131362449 = 2131362449;

    public static final int resId2131362558 = 2131362558;

    public static final int resId2131361994 = 2131361994;

    public static final int resId2131362287 = 2131362287;

    public static final int resId2131362410 = 2131362410;

    public static final int resId2131362640 = 2131362640;

    public static final int resId2131362375 = 2131362375;

    public static final int resId2131362142 = 2131362142;

    public static final int resId2131361880 = 2131361880;

    public static final int resId2131362598 = 2131362598;

    public static final int resId2131362728 = 2131362728;

    public static final int resId2131362496 = 2131362496;

    public static final int resId2131361997 = 2131361997;

    public static final int resId2131361813 = 2131361813;

    public static final int resId2131362190 = 2131362190;

    public static final int resId2131362289 = 2131362289;

    public static final int resId2131362102 = 2131362102;

    public static final int resId2131362696 = 2131362696;

    public static final int resId2131362764 = 2131362764;

    public static final int resId2131361914 = 2131361914;

    public static final int resId2131362643 = 2131362643;

    public static final int resId2131361958 = 2131361958;

    public static final int resId2131362377 = 2131362377;

    public static final int resId2131362456 = 2131362456;

    public static final int resId2131362337 = 2131362337;

    public static final int resId2131362010 = 2131362010;

    public static final int resId2131362299 = 2131362299;

    public static final int resId2131362425 = 2131362425;

    public static final int resId2131362656 = 2131362656;

    /**
     * Joining a string literal with a constant is folded by the compiler. For example, "id" +
     * resId2131362387 becomes the constant "id2131362387" at compile time and can itself be used
     * where a constant string is required.
     */
    public static final int resId2131362387 = 2131362387;

    public static final int resId2131362157 = 2131362157;

    public static final int resId2131362508 = 2131362508;

    public static final int resId2131362016 = 2131362016;

    public static final int resId2131362538 = 2131362538;

    public static final int resId2131362431 = 2131362431;

    public static final int resId2131362117 = 2131362117;

    public static final int resId2131361926 = 2131361926;

    public static final int resId2131362662 = 2131362662;

    public static final int resId2131361852 = 2131361852;

    public static final int resId2131362163 = 2131362163;

    public static final int resId2131362471 = 2131362471;

    public static final int resId2131362074 = 2131362074;

    public static final int resId2131362242 = 2131362242;

    public static final int resId2131362739 = 2131362739;

    public static final int resId2131362336 = 2131362336;

    public static final int resId2131362565 = 2131362565;

    public static final int resId2131362531 = 2131362531;

    public static final int resId2131362423 = 2131362423;

    public static final int resId2131362260 = 2131362260;

    public static final int resId2131362482 = 2131362482;

    /**
     * This is the largest value in the class, 2131362775. It fits in int with 2147483647 −
     * 2131362775 = 16120872 to spare, so no literal here needs an L suffix.
     */
    public static final int resId2131362775 = 2131362775;

    public static final int resId2131361845 = 2131361845;

    public static final int resId2131362155 = 2131362155;

    public static final int resId2131362076 = 2131362076;

    public static final int resId2131362608 = 2131362608;

    public static final int resId2131362743 = 2131362743;

    public static final int resId2131362340 = 2131362340;

    public static final int resId2131362504 = 2131362504;

    public static final int resId2131362013 = 2131362013;

    public static final int resId2131362200 = 2131362200;

    public static final int resId2131362114 = 2131362114;

    public static final int resId2131362262 = 2131362262;

    public static final int resId2131362659 = 2131362659;

    public static final int resId2131361968 = 2131361968;

    public static final int resId2131362468 = 2131362468;

    public static final int resId2131361890 = 2131361890;

    public static final int resId2131362607 = 2131362607;

    public static final int resId2131362742 = 2131362742;

    public static final int resId2131362339 = 2131362339;

    public static final int resId2131362503 = 2131362503;

    public static final int resId2131362012 = 2131362012;

    public static final int resId2131361819 = 2131361819;

    public static final int resId2131362199 = 2131362199;

    public static final int resId2131362534 = 2131362534;

    public static final int resId2131362301 = 2131362301;

    public static final int resId2131362427 = 2131362427;

    public static final int resId2131362113 = 2131362113;

    public static final int resId2131362706 = 2131362706;

    public static final int resId2131361921 = 2131361921;

    /**
     * A second field named resId2131362658 would not compile, since Java rejects two fields with
     * one name in a class. Because each name spells its own value, the same rule keeps two literal
     * fields from ever sharing a value.
     */
    public static final int resId2131362658 = 2131362658;

    public static final int resId2131361967 = 2131361967;

    public static final int resId2131361848 = 2131361848;

    public static final int resId2131362389 = 2131362389;

    public static final int resId2131362159 = 2131362159;

    public static final int resId2131362467 = 2131362467;

    public static final int resId2131361893 = 2131361893;

    public static final int resId2131362233 = 2131362233;

    public static final int resId2131362744 = 2131362744;

    public static final int resId2131362177 = 2131362177;

    public static final int resId2131362507 = 2131362507;

    public static final int resId2131362203 = 2131362203;

    public static final int resId2131362537 = 2131362537;

    public static final int resId2131362304 = 2131362304;

    public static final int resId2131362430 = 2131362430;

    public static final int resId2131362709 = 2131362709;

    public static final int resId2131362684 = 2131362684;

    public static final int resId2131362551 = 2131362551;

    public static final int resId2131361925 = 2131361925;

    public static final int resId2131361971 = 2131361971;

    public static final int resId2131361851 = 2131361851;

    public static final int resId2131362392 = 2131362392;

    public static final int resId2131362162 = 2131362162;

    public static final int resId2131362073 = 2131362073;

    public static final int resId2131362226 = 2131362226;

    public static final int resId2131362604 = 2131362604;

    public static final int resId2131362736 = 2131362736;

    public static final int resId2131362332 = 2131362332;

    public static final int resId2131362004 = 2131362004;

    public static final int resId2131361817 = 2131361817;

    /**
     * Unlike float, double keeps 53 significant bits, so (double) 2131362529 is exactly
     * 2131362529.0. Converting to double and back to int returns the original value for every
     * field here.
     */
    public static final int resId2131362529 = 2131362529;

    public static final int resId2131362420 = 2131362420;

    public static final int resId2131362109 = 2131362109;

    public static final int resId2131362259 = 2131362259;

    public static final int resId2131362678 = 2131362678;

    public static final int resId2131362772 = 2131362772;

    public static final int resId2131362650 = 2131362650;

    public static final int resId2131361843 = 2131361843;

    public static final int resId2131362152 = 2131362152;

    public static final int resId2131362463 = 2131362463;

    public static final int resId2131362078 = 2131362078;

    public static final int resId2131361892 = 2131361892;

    public static final int resId2131362231 = 2131362231;

    public static final int resId2131362610 = 2131362610;

    public static final int resId2131362245 = 2131362245;

    public static final int resId2131362342 = 2131362342;

    public static final int resId2131362052 = 2131362052;

    public static final int resId2131362506 = 2131362506;

    public static final int resId2131362015 = 2131362015;

    public static final int resId2131361944 = 2131361944;

    public static final int resId2131361821 = 2131361821;

    public static final int resId2131362202 = 2131362202;

    public static final int resId2131362536 = 2131362536;

    public static final int resId2131362303 = 2131362303;

    public static final int resId2131362429 = 2131362429;

    public static final int resId2131362116 = 2131362116;

    public static final int resId2131362264 = 2131362264;

    public static final int resId2131362708 = 2131362708;

    public static final int resId2131362683 = 2131362683;

    public static final int resId2131362485 = 2131362485;

    /**
     * Since every literal is positive, Integer.compareUnsigned orders them the same way as
     * Integer.compare. Sorting with either comparison puts 2131361868 before, for example,
     * 2131361869.
     */
    public static final int resId2131361868 = 2131361868;

    public static final int resId2131361924 = 2131361924;

    public static final int resId2131362661 = 2131362661;

    public static final int resId2131361904 = 2131361904;

    public static final int resId2131361970 = 2131361970;

    public static final int resId2131361850 = 2131361850;

    public static final int resId2131362391 = 2131362391;

    public static final int resId2131362161 = 2131362161;

    public static final int resId2131362470 = 2131362470;

    public static final int resId2131362273 = 2131362273;

    public static final int resId2131362036 = 2131362036;

    public static final int resId2131362352 = 2131362352;

    public static final int resId2131361894 = 2131361894;

    public static final int resId2131362611 = 2131362611;

    public static final int resId2131362247 = 2131362247;

    public static final int resId2131362746 = 2131362746;

    public static final int resId2131362343 = 2131362343;

    public static final int resId2131362053 = 2131362053;

    public static final int resId2131362509 = 2131362509;

    public static final int resId2131361935 = 2131361935;

    public static final int resId2131362018 = 2131362018;

    public static final int resId2131361945 = 2131361945;

    public static final int resId2131361822 = 2131361822;

    public static final int resId2131362205 = 2131362205;

    public static final int resId2131362306 = 2131362306;

    public static final int resId2131362118 = 2131362118;

    public static final int resId2131362619 = 2131362619;

    public static final int resId2131362584 = 2131362584;

    public static final int resId2131362710 = 2131362710;

    public static final int resId2131362487 = 2131362487;

    public static final int resId2131361869 = 2131361869;

    public static final int resId2131361927 = 2131361927;

    public static final int resId2131362127 = 2131362127;

    public static final int resId2131362664 = 2131362664;

    public static final int resId2131361803 = 2131361803;

    public static final int resId2131361905 = 2131361905;

    public static final int resId2131361973 = 2131361973;

    public static final int resId2131362394 = 2131362394;

    public static final int resId2131362472 = 2131362472;

    public static final int resId2131362587 = 2131362587;

    public static final int resId2131362718 = 2131362718;

    public static final int resId2131362714 = 2131362714;

    public static final int resId2131362311 = 2131362311;

    public static final int resId2131361978 = 2131361978;

    public static final int resId2131362178 = 2131362178;

    public static final int resId2131362510 = 2131362510;

    public static final int resId2131362275 = 2131362275;

    public static final int resId2131362399 = 2131362399;

    public static final int resId2131362084 = 2131362084;

    public static final int resId2131362750 = 2131362750;

    public static final int resId2131362624 = 2131362624;

    /**
     * This is the smallest value, 2131361792. Subtracting it maps the whole run onto 0 through
     * 983; for example, 2131362564 − 2131361792 = 772. Because 984 distinct values fill a span of
     * 983 + 1 integers, every integer in that span has exactly one field.
     */
    public static final int resId2131361792 = 2131361792;

    public static final int resId2131361946 = 2131361946;

    public static final int resId2131361824 = 2131361824;

    public static final int resId2131362717 = 2131362717;

    public static final int resId2131362363 = 2131362363;

    public static final int resId2131362131 = 2131362131;

    public static final int resId2131362438 = 2131362438;

    public static final int resId2131362335 = 2131362335;

    public static final int resId2131362007 = 2131362007;

    public static final int resId2131362111 = 2131362111;

    public static final int resId2131362653 = 2131362653;

    public static final int resId2131362465 = 2131362465;

    public static final int resId2131361872 = 2131361872;

    public static final int resId2131362314 = 2131362314;

    public static final int resId2131361981 = 2131361981;

    public static final int resId2131362276 = 2131362276;

    public static final int resId2131362688 = 2131362688;

    public static final int resId2131362627 = 2131362627;

    public static final int resId2131362364 = 2131362364;

    public static final int resId2131362574 = 2131362574;

    public static final int resId2131362035 = 2131362035;

    public static final int resId2131362246 = 2131362246;

    public static final int resId2131362745 = 2131362745;

    public static final int resId2131362017 = 2131362017;

    public static final int resId2131362204 = 2131362204;

    public static final int resId2131362539 = 2131362539;

    public static final int resId2131362305 = 2131362305;

    public static final int resId2131362432 = 2131362432;

    public static final int resId2131362212 = 2131362212;

    /**
     * The midpoint of two values overflows if computed as (a + b) / 2. For 2131362486 and
     * 2131361792, the sum 4262724278 wraps to −32243018, so the result is −16121509. The form a +
     * (b − a) / 2 stays in range and gives 2131362139.
     */
    public static final int resId2131362486 = 2131362486;

    public static final int resId2131362721 = 2131362721;

    public static final int resId2131362663 = 2131362663;

    public static final int resId2131361972 = 2131361972;

    public static final int resId2131361853 = 2131361853;

    public static final int resId2131362393 = 2131362393;

    public static final int resId2131362164 = 2131362164;

    public static final int resId2131361990 = 2131361990;

    public static final int resId2131361809 = 2131361809;

    public static final int resId2131362186 = 2131362186;

    public static final int resId2131362519 = 2131362519;

    public static final int resId2131362284 = 2131362284;

    public static final int resId2131362407 = 2131362407;

    public static final int resId2131362096 = 2131362096;

    public static final int resId2131362636 = 2131362636;

    public static final int resId2131361954 = 2131361954;

    public static final int resId2131361833 = 2131361833;

    public static final int resId2131362372 = 2131362372;

    public static final int resId2131362139 = 2131362139;

    public static final int resId2131362450 = 2131362450;

    public static final int resId2131362573 = 2131362573;

    public static final int resId2131362075 = 2131362075;

    public static final int resId2131362034 = 2131362034;

    public static final int resId2131362351 = 2131362351;

    public static final int resId2131361889 = 2131361889;

    public static final int resId2131362229 = 2131362229;

    public static final int resId2131362606 = 2131362606;

    public static final int resId2131362243 = 2131362243;

    public static final int resId2131362741 = 2131362741;

    public static final int resId2131362338 = 2131362338;

    public static final int resId2131362050 = 2131362050;

    public static final int resId2131362176 = 2131362176;

    public static final int resId2131362502 = 2131362502;

    public static final int resId2131362566 = 2131362566;

    public static final int resId2131361934 = 2131361934;

    public static final int resId2131362011 = 2131362011;

    public static final int resId2131362361 = 2131362361;

    public static final int resId2131361818 = 2131361818;

    public static final int resId2131362198 = 2131362198;

    public static final int resId2131362533 = 2131362533;

    public static final int resId2131362300 = 2131362300;

    public static final int resId2131362426 = 2131362426;

    public static final int resId2131362112 = 2131362112;

    public static final int resId2131362211 = 2131362211;

    public static final int resId2131362261 = 2131362261;

    public static final int resId2131362583 = 2131362583;

    public static final int resId2131362705 = 2131362705;

    public static final int resId2131362681 = 2131362681;

    public static final int resId2131362483 = 2131362483;

    public static final int resId2131361866 = 2131361866;

    public static final int resId2131362550 = 2131362550;

    public static final int resId2131361920 = 2131361920;

    public static final int resId2131362126 = 2131362126;

    public static final int resId2131362657 = 2131362657;

    public static final int resId2131361802 = 2131361802;

    public static final int resId2131362061 = 2131362061;

    public static final int resId2131362733 = 2131362733;

    public static final int resId2131361847 = 2131361847;

    public static final int resId2131362388 = 2131362388;

    public static final int resId2131362158 = 2131362158;

    public static final int resId2131362466 = 2131362466;

    public static final int resId2131362309 = 2131362309;

    public static final int resId2131361975 = 2131361975;

    public static final int resId2131362397 = 2131362397;

    public static final int resId2131362621 = 2131362621;

    public static final int resId2131362129 = 2131362129;

    public static final int resId2131362435 = 2131362435;

    public static final int resId2131362281 = 2131362281;

    public static final int resId2131362405 = 2131362405;

    public static final int resId2131362093 = 2131362093;

    public static final int resId2131362757 = 2131362757;

    public static final int resId2131362369 = 2131362369;

    public static final int resId2131362137 = 2131362137;

    public static final int resId2131362447 = 2131362447;

    public static final int resId2131362216 = 2131362216;

    public static final int resId2131362716 = 2131362716;

    public static final int resId2131362313 = 2131362313;

    public static final int resId2131362039 = 2131362039;

    public static final int resId2131361980 = 2131361980;

    public static final int resId2131362511 = 2131362511;

    public static final int resId2131362086 = 2131362086;

    public static final int resId2131362668 = 2131362668;

    public static final int resId2131362752 = 2131362752;

    public static final int resId2131361855 = 2131361855;

    public static final int resId2131362626 = 2131362626;

    public static final int resId2131361825 = 2131361825;

    public static final int resId2131362440 = 2131362440;

    public static final int resId2131362575 = 2131362575;

    public static final int resId2131362079 = 2131362079;

    public static final int resId2131362037 = 2131362037;

    public static final int resId2131362353 = 2131362353;

    public static final int resId2131361895 = 2131361895;

    public static final int resId2131362747 = 2131362747;

    public static final int resId2131362567 = 2131362567;

    public static final int resId2131362019 = 2131362019;

    public static final int resId2131361823 = 2131361823;

    public static final int resId2131362307 = 2131362307;

    public static final int resId2131362433 = 2131362433;

    public static final int resId2131362119 = 2131362119;

    public static final int resId2131362213 = 2131362213;

    public static final int resId2131362265 = 2131362265;

    public static final int resId2131362585 = 2131362585;

    public static final int resId2131362711 = 2131362711;

    public static final int resId2131362685 = 2131362685;

    public static final int resId2131362665 = 2131362665;

    public static final int resId2131362395 = 2131362395;

    public static final int resId2131362165 = 2131362165;

    public static final int resId2131362473 = 2131362473;

    public static final int resId2131362022 = 2131362022;

    public static final int resId2131361873 = 2131361873;

    public static final int resId2131362589 = 2131362589;

    public static final int resId2131361969 = 2131361969;

    public static final int resId2131362316 = 2131362316;

    public static final int resId2131362041 = 2131362041;

    public static final int resId2131362166 = 2131362166;

    public static final int resId2131362489 = 2131362489;

    public static final int resId2131362554 = 2131362554;

    public static final int resId2131361984 = 2131361984;

    public static final int resId2131361806 = 2131361806;

    public static final int resId2131362181 = 2131362181;

    public static final int resId2131362514 = 2131362514;

    public static final int resId2131362278 = 2131362278;

    public static final int resId2131362401 = 2131362401;

    public static final int resId2131362089 = 2131362089;

    public static final int resId2131362689 = 2131362689;

    public static final int resId2131362754 = 2131362754;

    public static final int resId2131361857 = 2131361857;

    public static final int resId2131362540 = 2131362540;

    public static final int resId2131361907 = 2131361907;

    public static final int resId2131362630 = 2131362630;

    /**
     * This is one above the minimum, at offset 1 in the run. Because float only holds multiples of
     * 128 here, (float) 2131361793 == (float) 2131361792 is true: two distinct fields become
     * indistinguishable after that conversion.
     */
    public static final int resId2131361793 = 2131361793;

    public static final int resId2131361949 = 2131361949;

    public static final int resId2131361828 = 2131361828;

    public static final int resId2131362366 = 2131362366;

    public static final int resId2131362133 = 2131362133;

    public static final int resId2131362443 = 2131362443;

    public static final int resId2131362021 = 2131362021;

    public static final int resId2131361871 = 2131361871;

    public static final int resId2131362215 = 2131362215;

    public static final int resId2131362586 = 2131362586;

    public static final int resId2131362713 = 2131362713;

    public static final int resId2131362310 = 2131362310;

    public static final int resId2131362038 = 2131362038;

    public static final int resId2131362553 = 2131362553;

    public static final int resId2131361977 = 2131361977;

    public static final int resId2131362083 = 2131362083;

    public static final int resId2131362687 = 2131362687;

    public static final int resId2131362667 = 2131362667;

    public static final int resId2131362749 = 2131362749;

    public static final int resId2131361854 = 2131361854;

    public static final int resId2131362623 = 2131362623;

    public static final int resId2131362437 = 2131362437;

    public static final int resId2131362571 = 2131362571;

    public static final int resId2131362070 = 2131362070;

    public static final int resId2131362270 = 2131362270;

    public static final int resId2131362029 = 2131362029;

    public static final int resId2131362349 = 2131362349;

    public static final int resId2131361883 = 2131361883;

    public static final int resId2131362223 = 2131362223;

    public static final int resId2131362601 = 2131362601;

    public static final int resId2131362329 = 2131362329;

    public static final int resId2131362172 = 2131362172;

    public static final int resId2131362499 = 2131362499;

    public static final int resId2131362561 = 2131362561;

    public static final int resId2131362001 = 2131362001;

    public static final int resId2131362358 = 2131362358;

    public static final int resId2131361940 = 2131361940;

    public static final int resId2131361816 = 2131361816;

    public static final int resId2131362193 = 2131362193;

    public static final int resId2131362526 = 2131362526;

    public static final int resId2131362417 = 2131362417;

    public static final int resId2131362106 = 2131362106;

    public static final int resId2131362209 = 2131362209;

    public static final int resId2131362256 = 2131362256;

    public static final int resId2131362616 = 2131362616;

    public static final int resId2131362581 = 2131362581;

    public static final int resId2131362699 = 2131362699;

    public static final int resId2131362675 = 2131362675;

    public static final int resId2131362769 = 2131362769;

    public static final int resId2131362546 = 2131362546;

    public static final int resId2131361917 = 2131361917;

    public static final int resId2131362647 = 2131362647;

    public static final int resId2131361800 = 2131361800;

    public static final int resId2131362058 = 2131362058;

    public static final int resId2131361900 = 2131361900;

    public static final int resId2131361961 = 2131361961;

    public static final int resId2131361840 = 2131361840;

    public static final int resId2131362149 = 2131362149;

    public static final int resId2131362460 = 2131362460;

    public static final int resId2131362066 = 2131362066;

    public static final int resId2131362267 = 2131362267;

    public static final int resId2131362025 = 2131362025;

    public static final int resId2131361877 = 2131361877;

    public static final int resId2131362220 = 2131362220;

    public static final int resId2131362594 = 2131362594;

    public static final int resId2131362236 = 2131362236;

    public static final int resId2131362724 = 2131362724;

    public static final int resId2131362320 = 2131362320;

    public static final int resId2131362044 = 2131362044;

    public static final int resId2131362169 = 2131362169;

    public static final int resId2131361930 = 2131361930;

    public static final int resId2131361991 = 2131361991;

    public static final int resId2131362356 = 2131362356;

    public static final int resId2131361937 = 2131361937;

    public static final int resId2131362187 = 2131362187;

    public static final int resId2131362520 = 2131362520;

    public static final int resId2131362285 = 2131362285;

    public static final int resId2131362408 = 2131362408;

    public static final int resId2131362097 = 2131362097;

    public static final int resId2131362252 = 2131362252;

    public static final int resId2131362613 = 2131362613;

    public static final int resId2131362693 = 2131362693;

    public static final int resId2131362672 = 2131362672;

    public static final int resId2131362476 = 2131362476;

    public static final int resId2131362760 = 2131362760;

    public static final int resId2131361860 = 2131361860;

    public static final int resId2131362543 = 2131362543;

    public static final int resId2131362122 = 2131362122;

    public static final int resId2131362637 = 2131362637;

    public static final int resId2131362056 = 2131362056;

    public static final int resId2131361897 = 2131361897;

    public static final int resId2131361955 = 2131361955;

    public static final int resId2131361834 = 2131361834;

    public static final int resId2131362373 = 2131362373;

    public static final int resId2131362140 = 2131362140;

    public static final int resId2131362451 = 2131362451;

    public static final int resId2131362072 = 2131362072;

    public static final int resId2131362272 = 2131362272;

    public static final int resId2131362031 = 2131362031;

    public static final int resId2131362350 = 2131362350;

    public static final int resId2131361885 = 2131361885;

    public static final int resId2131362225 = 2131362225;

    public static final int resId2131362603 = 2131362603;

    public static final int resId2131362240 = 2131362240;

    public static final int resId2131362735 = 2131362735;

    public static final int resId2131362048 = 2131362048;

    public static final int resId2131362174 = 2131362174;

    public static final int resId2131362500 = 2131362500;

    public static final int resId2131362562 = 2131362562;

    public static final int resId2131361933 = 2131361933;

    public static final int resId2131362003 = 2131362003;

    public static final int resId2131362360 = 2131362360;

    public static final int resId2131361942 = 2131361942;

    public static final int resId2131362195 = 2131362195;

    public static final int resId2131362528 = 2131362528;

    public static final int resId2131362294 = 2131362294;

    public static final int resId2131362419 = 2131362419;

    public static final int resId2131362108 = 2131362108;

    public static final int resId2131362258 = 2131362258;

    public static final int resId2131362618 = 2131362618;

    public static final int resId2131362582 = 2131362582;

    public static final int resId2131362701 = 2131362701;

    public static final int resId2131362677 = 2131362677;

    public static final int resId2131362480 = 2131362480;

    public static final int resId2131362771 = 2131362771;

    public static final int resId2131361864 = 2131361864;

    public static final int resId2131362548 = 2131362548;

    public static final int resId2131361918 = 2131361918;

    public static final int resId2131362125 = 2131362125;

    public static final int resId2131362649 = 2131362649;

    public static final int resId2131361801 = 2131361801;

    public static final int resId2131362060 = 2131362060;

    public static final int resId2131361902 = 2131361902;

    public static final int resId2131361963 = 2131361963;

    public static final int resId2131361842 = 2131361842;

    public static final int resId2131362382 = 2131362382;

    public static final int resId2131362151 = 2131362151;

    /**
     * This is the last literal field. Every field after it takes its value from R.id rather than
     * from a literal in this class, so editing this file cannot change those values.
     */
    public static final int resId2131362462 = 2131362462;

    /**
     * SERIAL_TEXT is a constant variable only if R.id.serialText is a static final with a constant
     * initializer. If it is, the value is inlined like the literals, and readers must be
     * recompiled when R changes. If it is not, SERIAL_TEXT is assigned during class
     * initialization, and its first read initializes ViewIds2.
     */
    public static final int SERIAL_TEXT = R.id.serialText;
    /**
     * BATTERY_TEXT reads R.id.batteryText, while batteryLevel further down reads
     * R.id.batteryLevel. They are two separate R.id members, and nothing in this class makes their
     * values equal.
     */
    public static final int BATTERY_TEXT = R.id.batteryText;
    public static final int CONNECTION_TEXT = R.id.connectionText;
    /**
     * All fourteen copies read different R.id members, and none of the eight uppercase names
     * shares a member with the six camelCase names. Code that chooses one field over another
     * therefore selects a different R.id entry.
     */
    public static final int ICON_IMAGE = R.id.iconImage;
    /**
     * If R.id.nameText is not a compile-time constant, NAME_TEXT cannot serve as a switch case
     * label or annotation value, whereas every literal field above can. Checks against it then
     * have to use if and ==.
     */
    public static final int NAME_TEXT = R.id.nameText;
    public static final int ROW_LAYOUT = R.id.rowLayout;
    /**
     * USER_TEXT reads R.id.userText, and userId reads R.id.userId. The uppercase name follows its
     * R.id member's words, while the camelCase fields repeat the member name exactly.
     */
    public static final int USER_TEXT = R.id.userText;
    public static final int ACTION_BUTTON = R.id.actionButton;
    /**
     * Inside this class, the unqualified name apFriendlyName means this field. The R.id qualifier
     * is therefore required: writing apFriendlyName alone in the initializer is a self-reference,
     * which Java rejects at compile time.
     */
    public static final int apFriendlyName = R.id.apFriendlyName;
    public static final int batteryLevel = R.id.batteryLevel;
    public static final int connectionStatus = R.id.connectionStatus;
    public static final int deviceName = R.id.deviceName;
    public static final int findButton = R.id.findButton;
    /**
     * If the R.id sources are not constants, the fourteen copies are assigned in declaration order
     * during class initialization. That happens after every literal constant is already set, and
     * userId is the last field assigned.
     */
    public static final int userId = R.id.userId;
}
