package app.util;

/**
 * A final class that holds nothing but public static final int constants and has no methods.
 * Because no constructor is declared, the compiler supplies a public no-argument one, but an
 * instance carries no state. Every field is a compile-time constant, so the Java compiler copies
 * its value into each class that reads it. After changing a value here, recompile every class that
 * references it, or that class keeps the old number. Being constant expressions, these fields can
 * also serve as switch case labels.
 */
public final class ResourceIds54 {
    /**
     * The digits in this name repeat the value, for example resId2131886853 holds 2131886853.
     * Callers pick a constant by name and nothing checks the match, so an edit must keep the name
     * and the value in step. The values sit near 2.13 billion, just below Integer.MAX_VALUE
     * (2147483647). Any int literal above that limit fails to compile.
     */
    public static final int resId2131886853 = 2131886853;

    public static final int resId2131886298 = 2131886298;

    public static final int resId2131886586 = 2131886586;

    public static final int resId2131886711 = 2131886711;

    public static final int resId2131886674 = 2131886674;

    public static final int resId2131886443 = 2131886443;

    public static final int resId2131886163 = 2131886163;

    public static final int resId2131886881 = 2131886881;

    public static final int resId2131886781 = 2131886781;

    public static final int resId2131886277 = 2131886277;

    public static final int resId2131886096 = 2131886096;

    public static final int resId2131886473 = 2131886473;

    public static final int resId2131886571 = 2131886571;

    public static final int resId2131886383 = 2131886383;

    public static final int resId2131886198 = 2131886198;

    public static final int resId2131886925 = 2131886925;

    public static final int resId2131886240 = 2131886240;

    public static final int resId2131886659 = 2131886659;

    public static final int resId2131886737 = 2131886737;

    public static final int resId2131886614 = 2131886614;

    public static final int resId2131886287 = 2131886287;

    public static final int resId2131886579 = 2131886579;

    public static final int resId2131886702 = 2131886702;

    public static final int resId2131886667 = 2131886667;

    public static final int resId2131886434 = 2131886434;

    public static final int resId2131886780 = 2131886780;

    public static final int resId2131886275 = 2131886275;

    public static final int resId2131886805 = 2131886805;

    public static final int resId2131886692 = 2131886692;

    public static final int resId2131886380 = 2131886380;

    public static final int resId2131886197 = 2131886197;

    public static final int resId2131886923 = 2131886923;

    public static final int resId2131886118 = 2131886118;

    public static final int resId2131886424 = 2131886424;

    public static final int resId2131886734 = 2131886734;

    public static final int resId2131886358 = 2131886358;

    public static final int resId2131886527 = 2131886527;

    public static final int resId2131886617 = 2131886617;

    public static final int resId2131886849 = 2131886849;

    public static final int resId2131886814 = 2131886814;

    public static final int resId2131886704 = 2131886704;

    public static final int resId2131886544 = 2131886544;

    public static final int resId2131886767 = 2131886767;

    public static final int resId2131886127 = 2131886127;

    public static final int resId2131886436 = 2131886436;

    public static final int resId2131886352 = 2131886352;

    public static final int resId2131886877 = 2131886877;

    public static final int resId2131886601 = 2131886601;

    public static final int resId2131886777 = 2131886777;

    public static final int resId2131886268 = 2131886268;

    public static final int resId2131886468 = 2131886468;

    public static final int resId2131886374 = 2131886374;

    public static final int resId2131886538 = 2131886538;

    public static final int resId2131886194 = 2131886194;

    public static final int resId2131886916 = 2131886916;

    public static final int resId2131886235 = 2131886235;

    public static final int resId2131886728 = 2131886728;

    public static final int resId2131886167 = 2131886167;

    public static final int resId2131886885 = 2131886885;

    public static final int resId2131886612 = 2131886612;

    public static final int resId2131886784 = 2131886784;

    public static final int resId2131886284 = 2131886284;

    public static final int resId2131886099 = 2131886099;

    public static final int resId2131886478 = 2131886478;

    public static final int resId2131886811 = 2131886811;

    public static final int resId2131886577 = 2131886577;

    public static final int resId2131886700 = 2131886700;

    public static final int resId2131886389 = 2131886389;

    public static final int resId2131886201 = 2131886201;

    public static final int resId2131886245 = 2131886245;

    public static final int resId2131886124 = 2131886124;

    public static final int resId2131886665 = 2131886665;

    public static final int resId2131886432 = 2131886432;

    public static final int resId2131886743 = 2131886743;

    public static final int resId2131886176 = 2131886176;

    public static final int resId2131886517 = 2131886517;

    public static final int resId2131886464 = 2131886464;

    public static final int resId2131886790 = 2131886790;

    public static final int resId2131886486 = 2131886486;

    public static final int resId2131886821 = 2131886821;

    public static final int resId2131886587 = 2131886587;

    public static final int resId2131886713 = 2131886713;

    public static final int resId2131886838 = 2131886838;

    public static final int resId2131886207 = 2131886207;

    public static final int resId2131886254 = 2131886254;

    public static final int resId2131886134 = 2131886134;

    public static final int resId2131886675 = 2131886675;

    public static final int resId2131886445 = 2131886445;

    public static final int resId2131886356 = 2131886356;

    public static final int resId2131886510 = 2131886510;

    public static final int resId2131886886 = 2131886886;

    public static final int resId2131886613 = 2131886613;

    public static final int resId2131886285 = 2131886285;

    public static final int resId2131886100 = 2131886100;

    public static final int resId2131886812 = 2131886812;

    public static final int resId2131886701 = 2131886701;

    public static final int resId2131886390 = 2131886390;

    public static final int resId2131886542 = 2131886542;

    public static final int resId2131886125 = 2131886125;

    public static final int resId2131886433 = 2131886433;

    public static final int resId2131886744 = 2131886744;

    public static final int resId2131886366 = 2131886366;

    public static final int resId2131886179 = 2131886179;

    public static final int resId2131886519 = 2131886519;

    public static final int resId2131886898 = 2131886898;

    public static final int resId2131886533 = 2131886533;

    public static final int resId2131886630 = 2131886630;

    public static final int resId2131886340 = 2131886340;

    public static final int resId2131886794 = 2131886794;

    public static final int resId2131886303 = 2131886303;

    public static final int resId2131886231 = 2131886231;

    public static final int resId2131886108 = 2131886108;

    public static final int resId2131886490 = 2131886490;

    public static final int resId2131886824 = 2131886824;

    public static final int resId2131886591 = 2131886591;

    public static final int resId2131886717 = 2131886717;

    public static final int resId2131886404 = 2131886404;

    public static final int resId2131886552 = 2131886552;

    public static final int resId2131886773 = 2131886773;

    public static final int resId2131886155 = 2131886155;

    public static final int resId2131886211 = 2131886211;

    public static final int resId2131886191 = 2131886191;

    public static final int resId2131886258 = 2131886258;

    public static final int resId2131886137 = 2131886137;

    public static final int resId2131886679 = 2131886679;

    public static final int resId2131886449 = 2131886449;

    public static final int resId2131886758 = 2131886758;

    public static final int resId2131886558 = 2131886558;

    public static final int resId2131886317 = 2131886317;

    public static final int resId2131886637 = 2131886637;

    public static final int resId2131886170 = 2131886170;

    public static final int resId2131886889 = 2131886889;

    public static final int resId2131886526 = 2131886526;

    public static final int resId2131886616 = 2131886616;

    public static final int resId2131886335 = 2131886335;

    public static final int resId2131886787 = 2131886787;

    public static final int resId2131886219 = 2131886219;

    public static final int resId2131886289 = 2131886289;

    public static final int resId2131886227 = 2131886227;

    public static final int resId2131886103 = 2131886103;

    public static final int resId2131886481 = 2131886481;

    public static final int resId2131886580 = 2131886580;

    public static final int resId2131886393 = 2131886393;

    public static final int resId2131886905 = 2131886905;

    public static final int resId2131886869 = 2131886869;

    public static final int resId2131886766 = 2131886766;

    public static final int resId2131886150 = 2131886150;

    public static final int resId2131886204 = 2131886204;

    public static final int resId2131886412 = 2131886412;

    public static final int resId2131886087 = 2131886087;

    public static final int resId2131886187 = 2131886187;

    public static final int resId2131886248 = 2131886248;

    public static final int resId2131886668 = 2131886668;

    public static final int resId2131886747 = 2131886747;

    public static final int resId2131886880 = 2131886880;

    public static final int resId2131886607 = 2131886607;

    public static final int resId2131886276 = 2131886276;

    public static final int resId2131886472 = 2131886472;

    public static final int resId2131886806 = 2131886806;

    public static final int resId2131886569 = 2131886569;

    public static final int resId2131886693 = 2131886693;

    public static final int resId2131886381 = 2131886381;

    public static final int resId2131886924 = 2131886924;

    public static final int resId2131886083 = 2131886083;

    public static final int resId2131886239 = 2131886239;

    public static final int resId2131886119 = 2131886119;

    public static final int resId2131886657 = 2131886657;

    public static final int resId2131886425 = 2131886425;

    public static final int resId2131886735 = 2131886735;

    public static final int resId2131886610 = 2131886610;

    public static final int resId2131886281 = 2131886281;

    public static final int resId2131886387 = 2131886387;

    public static final int resId2131886741 = 2131886741;

    public static final int resId2131886174 = 2131886174;

    public static final int resId2131886622 = 2131886622;

    public static final int resId2131886294 = 2131886294;

    public static final int resId2131886584 = 2131886584;

    public static final int resId2131886672 = 2131886672;

    public static final int resId2131886861 = 2131886861;

    public static final int resId2131886322 = 2131886322;

    public static final int resId2131886530 = 2131886530;

    public static final int resId2131886297 = 2131886297;

    public static final int resId2131886485 = 2131886485;

    public static final int resId2131886819 = 2131886819;

    public static final int resId2131886585 = 2131886585;

    public static final int resId2131886710 = 2131886710;

    public static final int resId2131886499 = 2131886499;

    public static final int resId2131886770 = 2131886770;

    public static final int resId2131886253 = 2131886253;

    public static final int resId2131886132 = 2131886132;

    public static final int resId2131886673 = 2131886673;

    public static final int resId2131886442 = 2131886442;

    public static final int resId2131886271 = 2131886271;

    public static final int resId2131886093 = 2131886093;

    public static final int resId2131886469 = 2131886469;

    public static final int resId2131886801 = 2131886801;

    public static final int resId2131886566 = 2131886566;

    public static final int resId2131886689 = 2131886689;

    public static final int resId2131886376 = 2131886376;

    public static final int resId2131886919 = 2131886919;

    public static final int resId2131886236 = 2131886236;

    public static final int resId2131886114 = 2131886114;

    public static final int resId2131886654 = 2131886654;

    public static final int resId2131886421 = 2131886421;

    public static final int resId2131886730 = 2131886730;

    public static final int resId2131886858 = 2131886858;

    public static final int resId2131886353 = 2131886353;

    public static final int resId2131886312 = 2131886312;

    public static final int resId2131886634 = 2131886634;

    public static final int resId2131886162 = 2131886162;

    public static final int resId2131886507 = 2131886507;

    public static final int resId2131886879 = 2131886879;

    public static final int resId2131886523 = 2131886523;

    public static final int resId2131886606 = 2131886606;

    public static final int resId2131886331 = 2131886331;

    public static final int resId2131886456 = 2131886456;

    public static final int resId2131886779 = 2131886779;

    public static final int resId2131886844 = 2131886844;

    public static final int resId2131886216 = 2131886216;

    public static final int resId2131886274 = 2131886274;

    public static final int resId2131886643 = 2131886643;

    public static final int resId2131886095 = 2131886095;

    public static final int resId2131886471 = 2131886471;

    public static final int resId2131886804 = 2131886804;

    public static final int resId2131886568 = 2131886568;

    public static final int resId2131886691 = 2131886691;

    public static final int resId2131886379 = 2131886379;

    public static final int resId2131886496 = 2131886496;

    public static final int resId2131886539 = 2131886539;

    public static final int resId2131886866 = 2131886866;

    public static final int resId2131886763 = 2131886763;

    public static final int resId2131886146 = 2131886146;

    public static final int resId2131886830 = 2131886830;

    public static final int resId2131886196 = 2131886196;

    public static final int resId2131886409 = 2131886409;

    public static final int resId2131886922 = 2131886922;

    public static final int resId2131886082 = 2131886082;

    public static final int resId2131886343 = 2131886343;

    public static final int resId2131886238 = 2131886238;

    public static final int resId2131886117 = 2131886117;

    public static final int resId2131886656 = 2131886656;

    public static final int resId2131886423 = 2131886423;

    public static final int resId2131886733 = 2131886733;

    public static final int resId2131886597 = 2131886597;

    public static final int resId2131886263 = 2131886263;

    public static final int resId2131886685 = 2131886685;

    public static final int resId2131886369 = 2131886369;

    public static final int resId2131886910 = 2131886910;

    public static final int resId2131886417 = 2131886417;

    public static final int resId2131886723 = 2131886723;

    public static final int resId2131886581 = 2131886581;

    public static final int resId2131886705 = 2131886705;

    public static final int resId2131886394 = 2131886394;

    public static final int resId2131886669 = 2131886669;

    public static final int resId2131886437 = 2131886437;

    public static final int resId2131886748 = 2131886748;

    public static final int resId2131886506 = 2131886506;

    public static final int resId2131886604 = 2131886604;

    public static final int resId2131886329 = 2131886329;

    public static final int resId2131886272 = 2131886272;

    public static final int resId2131886802 = 2131886802;

    public static final int resId2131886377 = 2131886377;

    public static final int resId2131886144 = 2131886144;

    public static final int resId2131886920 = 2131886920;

    public static final int resId2131886115 = 2131886115;

    public static final int resId2131886731 = 2131886731;

    public static final int resId2131886857 = 2131886857;

    public static final int resId2131886351 = 2131886351;

    public static final int resId2131886309 = 2131886309;

    public static final int resId2131886633 = 2131886633;

    public static final int resId2131886158 = 2131886158;

    public static final int resId2131886503 = 2131886503;

    public static final int resId2131886841 = 2131886841;

    public static final int resId2131886265 = 2131886265;

    public static final int resId2131886092 = 2131886092;

    public static final int resId2131886563 = 2131886563;

    public static final int resId2131886687 = 2131886687;

    public static final int resId2131886371 = 2131886371;

    public static final int resId2131886495 = 2131886495;

    public static final int resId2131886537 = 2131886537;

    public static final int resId2131886865 = 2131886865;

    public static final int resId2131886913 = 2131886913;

    public static final int resId2131886651 = 2131886651;

    public static final int resId2131886419 = 2131886419;

    public static final int resId2131886725 = 2131886725;

    public static final int resId2131886315 = 2131886315;

    public static final int resId2131886166 = 2131886166;

    public static final int resId2131886884 = 2131886884;

    public static final int resId2131886611 = 2131886611;

    public static final int resId2131886334 = 2131886334;

    public static final int resId2131886459 = 2131886459;

    public static final int resId2131886783 = 2131886783;

    public static final int resId2131886846 = 2131886846;

    public static final int resId2131886282 = 2131886282;

    public static final int resId2131886098 = 2131886098;

    public static final int resId2131886477 = 2131886477;

    public static final int resId2131886810 = 2131886810;

    public static final int resId2131886575 = 2131886575;

    public static final int resId2131886698 = 2131886698;

    public static final int resId2131886388 = 2131886388;

    public static final int resId2131886149 = 2131886149;

    public static final int resId2131886833 = 2131886833;

    public static final int resId2131886200 = 2131886200;

    public static final int resId2131886085 = 2131886085;

    public static final int resId2131886244 = 2131886244;

    public static final int resId2131886123 = 2131886123;

    public static final int resId2131886663 = 2131886663;

    public static final int resId2131886430 = 2131886430;

    public static final int resId2131886742 = 2131886742;

    public static final int resId2131886321 = 2131886321;

    public static final int resId2131886175 = 2131886175;

    public static final int resId2131886516 = 2131886516;

    public static final int resId2131886894 = 2131886894;

    public static final int resId2131886623 = 2131886623;

    public static final int resId2131886338 = 2131886338;

    public static final int resId2131886852 = 2131886852;

    public static final int resId2131886295 = 2131886295;

    public static final int resId2131886399 = 2131886399;

    public static final int resId2131886153 = 2131886153;

    public static final int resId2131886753 = 2131886753;

    public static final int resId2131886859 = 2131886859;

    public static final int resId2131886357 = 2131886357;

    public static final int resId2131886557 = 2131886557;

    public static final int resId2131886316 = 2131886316;

    public static final int resId2131886636 = 2131886636;

    public static final int resId2131886169 = 2131886169;

    public static final int resId2131886511 = 2131886511;

    public static final int resId2131886888 = 2131886888;

    public static final int resId2131886615 = 2131886615;

    public static final int resId2131886460 = 2131886460;

    public static final int resId2131886786 = 2131886786;

    public static final int resId2131886848 = 2131886848;

    public static final int resId2131886288 = 2131886288;

    public static final int resId2131886646 = 2131886646;

    public static final int resId2131886226 = 2131886226;

    public static final int resId2131886102 = 2131886102;

    public static final int resId2131886480 = 2131886480;

    public static final int resId2131886813 = 2131886813;

    public static final int resId2131886703 = 2131886703;

    public static final int resId2131886392 = 2131886392;

    public static final int resId2131886497 = 2131886497;

    public static final int resId2131886543 = 2131886543;

    public static final int resId2131886904 = 2131886904;

    public static final int resId2131886868 = 2131886868;

    public static final int resId2131886834 = 2131886834;

    public static final int resId2131886203 = 2131886203;

    public static final int resId2131886086 = 2131886086;

    public static final int resId2131886346 = 2131886346;

    public static final int resId2131886186 = 2131886186;

    public static final int resId2131886247 = 2131886247;

    public static final int resId2131886126 = 2131886126;

    public static final int resId2131886435 = 2131886435;

    public static final int resId2131886746 = 2131886746;

    public static final int resId2131886360 = 2131886360;

    public static final int resId2131886560 = 2131886560;

    public static final int resId2131886319 = 2131886319;

    public static final int resId2131886172 = 2131886172;

    public static final int resId2131886513 = 2131886513;

    public static final int resId2131886891 = 2131886891;

    public static final int resId2131886528 = 2131886528;

    public static final int resId2131886619 = 2131886619;

    public static final int resId2131886336 = 2131886336;

    public static final int resId2131886462 = 2131886462;

    public static final int resId2131886220 = 2131886220;

    public static final int resId2131886291 = 2131886291;

    public static final int resId2131886648 = 2131886648;

    public static final int resId2131886229 = 2131886229;

    public static final int resId2131886483 = 2131886483;

    public static final int resId2131886816 = 2131886816;

    public static final int resId2131886582 = 2131886582;

    public static final int resId2131886707 = 2131886707;

    public static final int resId2131886396 = 2131886396;

    public static final int resId2131886546 = 2131886546;

    public static final int resId2131886907 = 2131886907;

    public static final int resId2131886768 = 2131886768;

    public static final int resId2131886151 = 2131886151;

    public static final int resId2131886836 = 2131886836;

    public static final int resId2131886413 = 2131886413;

    public static final int resId2131886348 = 2131886348;

    public static final int resId2131886189 = 2131886189;

    public static final int resId2131886250 = 2131886250;

    public static final int resId2131886129 = 2131886129;

    public static final int resId2131886670 = 2131886670;

    public static final int resId2131886439 = 2131886439;

    public static final int resId2131886750 = 2131886750;

    public static final int resId2131886354 = 2131886354;

    public static final int resId2131886555 = 2131886555;

    public static final int resId2131886313 = 2131886313;

    public static final int resId2131886635 = 2131886635;

    public static final int resId2131886164 = 2131886164;

    public static final int resId2131886508 = 2131886508;

    public static final int resId2131886882 = 2131886882;

    public static final int resId2131886524 = 2131886524;

    public static final int resId2131886608 = 2131886608;

    public static final int resId2131886332 = 2131886332;

    public static final int resId2131886457 = 2131886457;

    public static final int resId2131886782 = 2131886782;

    public static final int resId2131886845 = 2131886845;

    public static final int resId2131886217 = 2131886217;

    public static final int resId2131886278 = 2131886278;

    public static final int resId2131886644 = 2131886644;

    public static final int resId2131886224 = 2131886224;

    public static final int resId2131886474 = 2131886474;

    public static final int resId2131886807 = 2131886807;

    public static final int resId2131886572 = 2131886572;

    public static final int resId2131886695 = 2131886695;

    public static final int resId2131886384 = 2131886384;

    public static final int resId2131886540 = 2131886540;

    public static final int resId2131886902 = 2131886902;

    public static final int resId2131886867 = 2131886867;

    public static final int resId2131886764 = 2131886764;

    public static final int resId2131886147 = 2131886147;

    public static final int resId2131886831 = 2131886831;

    public static final int resId2131886199 = 2131886199;

    public static final int resId2131886410 = 2131886410;

    public static final int resId2131886084 = 2131886084;

    public static final int resId2131886344 = 2131886344;

    public static final int resId2131886184 = 2131886184;

    public static final int resId2131886241 = 2131886241;

    public static final int resId2131886120 = 2131886120;

    public static final int resId2131886660 = 2131886660;

    public static final int resId2131886427 = 2131886427;

    public static final int resId2131886738 = 2131886738;

    public static final int resId2131886847 = 2131886847;

    public static final int resId2131886283 = 2131886283;

    public static final int resId2131886576 = 2131886576;

    public static final int resId2131886699 = 2131886699;

    public static final int resId2131886664 = 2131886664;

    public static final int resId2131886431 = 2131886431;

    public static final int resId2131886168 = 2131886168;

    public static final int resId2131886887 = 2131886887;

    public static final int resId2131886785 = 2131886785;

    public static final int resId2131886286 = 2131886286;

    public static final int resId2131886101 = 2131886101;

    public static final int resId2131886479 = 2131886479;

    public static final int resId2131886578 = 2131886578;

    public static final int resId2131886391 = 2131886391;

    public static final int resId2131886202 = 2131886202;

    public static final int resId2131886246 = 2131886246;

    public static final int resId2131886666 = 2131886666;

    public static final int resId2131886745 = 2131886745;

    public static final int resId2131886626 = 2131886626;

    public static final int resId2131886299 = 2131886299;

    public static final int resId2131886588 = 2131886588;

    public static final int resId2131886714 = 2131886714;

    public static final int resId2131886676 = 2131886676;

    public static final int resId2131886446 = 2131886446;

    public static final int resId2131886797 = 2131886797;

    public static final int resId2131886305 = 2131886305;

    public static final int resId2131886827 = 2131886827;

    public static final int resId2131886720 = 2131886720;

    public static final int resId2131886406 = 2131886406;

    public static final int resId2131886214 = 2131886214;

    public static final int resId2131886140 = 2131886140;

    public static final int resId2131886452 = 2131886452;

    public static final int resId2131886760 = 2131886760;

    public static final int resId2131886363 = 2131886363;

    public static final int resId2131886531 = 2131886531;

    public static final int resId2131886625 = 2131886625;

    public static final int resId2131886854 = 2131886854;

    public static final int resId2131886820 = 2131886820;

    public static final int resId2131886712 = 2131886712;

    public static final int resId2131886549 = 2131886549;

    public static final int resId2131886771 = 2131886771;

    public static final int resId2131886133 = 2131886133;

    public static final int resId2131886444 = 2131886444;

    public static final int resId2131886365 = 2131886365;

    public static final int resId2131886897 = 2131886897;

    public static final int resId2131886629 = 2131886629;

    public static final int resId2131886793 = 2131886793;

    public static final int resId2131886302 = 2131886302;

    public static final int resId2131886489 = 2131886489;

    public static final int resId2131886403 = 2131886403;

    public static final int resId2131886551 = 2131886551;

    public static final int resId2131886210 = 2131886210;

    public static final int resId2131886257 = 2131886257;

    public static final int resId2131886757 = 2131886757;

    public static final int resId2131886178 = 2131886178;

    public static final int resId2131886896 = 2131886896;

    public static final int resId2131886628 = 2131886628;

    public static final int resId2131886792 = 2131886792;

    public static final int resId2131886301 = 2131886301;

    public static final int resId2131886107 = 2131886107;

    public static final int resId2131886488 = 2131886488;

    public static final int resId2131886823 = 2131886823;

    public static final int resId2131886590 = 2131886590;

    public static final int resId2131886716 = 2131886716;

    public static final int resId2131886402 = 2131886402;

    public static final int resId2131886209 = 2131886209;

    public static final int resId2131886256 = 2131886256;

    public static final int resId2131886136 = 2131886136;

    public static final int resId2131886678 = 2131886678;

    public static final int resId2131886448 = 2131886448;

    public static final int resId2131886756 = 2131886756;

    public static final int resId2131886181 = 2131886181;

    public static final int resId2131886521 = 2131886521;

    public static final int resId2131886466 = 2131886466;

    public static final int resId2131886796 = 2131886796;

    public static final int resId2131886492 = 2131886492;

    public static final int resId2131886826 = 2131886826;

    public static final int resId2131886593 = 2131886593;

    public static final int resId2131886719 = 2131886719;

    public static final int resId2131886840 = 2131886840;

    public static final int resId2131886213 = 2131886213;

    public static final int resId2131886260 = 2131886260;

    public static final int resId2131886139 = 2131886139;

    public static final int resId2131886681 = 2131886681;

    public static final int resId2131886451 = 2131886451;

    public static final int resId2131886362 = 2131886362;

    public static final int resId2131886515 = 2131886515;

    public static final int resId2131886893 = 2131886893;

    public static final int resId2131886621 = 2131886621;

    public static final int resId2131886293 = 2131886293;

    public static final int resId2131886105 = 2131886105;

    public static final int resId2131886818 = 2131886818;

    public static final int resId2131886709 = 2131886709;

    public static final int resId2131886398 = 2131886398;

    public static final int resId2131886548 = 2131886548;

    public static final int resId2131886131 = 2131886131;

    public static final int resId2131886441 = 2131886441;

    public static final int resId2131886752 = 2131886752;

    public static final int resId2131886367 = 2131886367;

    public static final int resId2131886180 = 2131886180;

    public static final int resId2131886520 = 2131886520;

    public static final int resId2131886899 = 2131886899;

    public static final int resId2131886534 = 2131886534;

    public static final int resId2131886631 = 2131886631;

    public static final int resId2131886341 = 2131886341;

    public static final int resId2131886795 = 2131886795;

    public static final int resId2131886304 = 2131886304;

    public static final int resId2131886232 = 2131886232;

    public static final int resId2131886109 = 2131886109;

    public static final int resId2131886491 = 2131886491;

    public static final int resId2131886825 = 2131886825;

    public static final int resId2131886592 = 2131886592;

    public static final int resId2131886718 = 2131886718;

    public static final int resId2131886405 = 2131886405;

    public static final int resId2131886553 = 2131886553;

    public static final int resId2131886774 = 2131886774;

    public static final int resId2131886156 = 2131886156;

    public static final int resId2131886212 = 2131886212;

    public static final int resId2131886192 = 2131886192;

    public static final int resId2131886259 = 2131886259;

    public static final int resId2131886138 = 2131886138;

    public static final int resId2131886680 = 2131886680;

    public static final int resId2131886450 = 2131886450;

    public static final int resId2131886759 = 2131886759;

    public static final int resId2131886562 = 2131886562;

    public static final int resId2131886325 = 2131886325;

    public static final int resId2131886641 = 2131886641;

    public static final int resId2131886182 = 2131886182;

    public static final int resId2131886900 = 2131886900;

    public static final int resId2131886536 = 2131886536;

    public static final int resId2131886632 = 2131886632;

    public static final int resId2131886342 = 2131886342;

    public static final int resId2131886798 = 2131886798;

    public static final int resId2131886223 = 2131886223;

    public static final int resId2131886307 = 2131886307;

    public static final int resId2131886233 = 2131886233;

    public static final int resId2131886110 = 2131886110;

    public static final int resId2131886494 = 2131886494;

    public static final int resId2131886595 = 2131886595;

    public static final int resId2131886407 = 2131886407;

    public static final int resId2131886909 = 2131886909;

    public static final int resId2131886873 = 2131886873;

    public static final int resId2131886776 = 2131886776;

    public static final int resId2131886157 = 2131886157;

    public static final int resId2131886215 = 2131886215;

    public static final int resId2131886416 = 2131886416;

    public static final int resId2131886091 = 2131886091;

    public static final int resId2131886193 = 2131886193;

    public static final int resId2131886262 = 2131886262;

    public static final int resId2131886683 = 2131886683;

    public static final int resId2131886761 = 2131886761;

    public static final int resId2131886876 = 2131886876;

    public static final int resId2131886600 = 2131886600;

    public static final int resId2131886267 = 2131886267;

    public static final int resId2131886467 = 2131886467;

    public static final int resId2131886799 = 2131886799;

    public static final int resId2131886564 = 2131886564;

    public static final int resId2131886688 = 2131886688;

    public static final int resId2131886373 = 2131886373;

    public static final int resId2131886915 = 2131886915;

    public static final int resId2131886080 = 2131886080;

    public static final int resId2131886234 = 2131886234;

    public static final int resId2131886112 = 2131886112;

    public static final int resId2131886652 = 2131886652;

    public static final int resId2131886420 = 2131886420;

    public static final int resId2131886727 = 2131886727;

    public static final int resId2131886624 = 2131886624;

    public static final int resId2131886296 = 2131886296;

    public static final int resId2131886400 = 2131886400;

    public static final int resId2131886754 = 2131886754;

    public static final int resId2131886160 = 2131886160;

    public static final int resId2131886603 = 2131886603;

    public static final int resId2131886270 = 2131886270;

    public static final int resId2131886565 = 2131886565;

    public static final int resId2131886918 = 2131886918;

    public static final int resId2131886653 = 2131886653;

    public static final int resId2131886863 = 2131886863;

    public static final int resId2131886324 = 2131886324;

    public static final int resId2131886535 = 2131886535;

    public static final int resId2131886306 = 2131886306;

    public static final int resId2131886493 = 2131886493;

    public static final int resId2131886828 = 2131886828;

    public static final int resId2131886594 = 2131886594;

    public static final int resId2131886721 = 2131886721;

    public static final int resId2131886501 = 2131886501;

    public static final int resId2131886775 = 2131886775;

    public static final int resId2131886261 = 2131886261;

    public static final int resId2131886141 = 2131886141;

    public static final int resId2131886682 = 2131886682;

    public static final int resId2131886453 = 2131886453;

    public static final int resId2131886279 = 2131886279;

    public static final int resId2131886097 = 2131886097;

    public static final int resId2131886475 = 2131886475;

    public static final int resId2131886808 = 2131886808;

    public static final int resId2131886573 = 2131886573;

    public static final int resId2131886696 = 2131886696;

    public static final int resId2131886385 = 2131886385;

    public static final int resId2131886242 = 2131886242;

    public static final int resId2131886121 = 2131886121;

    public static final int resId2131886661 = 2131886661;

    public static final int resId2131886428 = 2131886428;

    public static final int resId2131886739 = 2131886739;

    public static final int resId2131886862 = 2131886862;

    public static final int resId2131886364 = 2131886364;

    public static final int resId2131886323 = 2131886323;

    public static final int resId2131886640 = 2131886640;

    public static final int resId2131886177 = 2131886177;

    public static final int resId2131886518 = 2131886518;

    public static final int resId2131886895 = 2131886895;

    public static final int resId2131886532 = 2131886532;

    public static final int resId2131886627 = 2131886627;

    public static final int resId2131886339 = 2131886339;

    public static final int resId2131886465 = 2131886465;

    public static final int resId2131886791 = 2131886791;

    public static final int resId2131886855 = 2131886855;

    public static final int resId2131886222 = 2131886222;

    public static final int resId2131886300 = 2131886300;

    public static final int resId2131886650 = 2131886650;

    public static final int resId2131886106 = 2131886106;

    public static final int resId2131886487 = 2131886487;

    public static final int resId2131886822 = 2131886822;

    public static final int resId2131886589 = 2131886589;

    public static final int resId2131886715 = 2131886715;

    public static final int resId2131886401 = 2131886401;

    public static final int resId2131886500 = 2131886500;

    public static final int resId2131886550 = 2131886550;

    public static final int resId2131886872 = 2131886872;

    public static final int resId2131886772 = 2131886772;

    public static final int resId2131886154 = 2131886154;

    public static final int resId2131886839 = 2131886839;

    public static final int resId2131886208 = 2131886208;

    public static final int resId2131886415 = 2131886415;

    public static final int resId2131886090 = 2131886090;

    public static final int resId2131886350 = 2131886350;

    public static final int resId2131886255 = 2131886255;

    public static final int resId2131886135 = 2131886135;

    public static final int resId2131886677 = 2131886677;

    public static final int resId2131886447 = 2131886447;

    public static final int resId2131886755 = 2131886755;

    public static final int resId2131886598 = 2131886598;

    public static final int resId2131886264 = 2131886264;

    public static final int resId2131886686 = 2131886686;

    public static final int resId2131886370 = 2131886370;

    public static final int resId2131886912 = 2131886912;

    public static final int resId2131886418 = 2131886418;

    public static final int resId2131886724 = 2131886724;

    public static final int resId2131886570 = 2131886570;

    public static final int resId2131886694 = 2131886694;

    public static final int resId2131886382 = 2131886382;

    public static final int resId2131886658 = 2131886658;

    public static final int resId2131886426 = 2131886426;

    public static final int resId2131886736 = 2131886736;

    public static final int resId2131886505 = 2131886505;

    public static final int resId2131886602 = 2131886602;

    public static final int resId2131886328 = 2131886328;

    public static final int resId2131886269 = 2131886269;

    public static final int resId2131886800 = 2131886800;

    public static final int resId2131886375 = 2131886375;

    public static final int resId2131886143 = 2131886143;

    public static final int resId2131886917 = 2131886917;

    public static final int resId2131886113 = 2131886113;

    public static final int resId2131886729 = 2131886729;

    public static final int resId2131886864 = 2131886864;

    public static final int resId2131886368 = 2131886368;

    public static final int resId2131886326 = 2131886326;

    public static final int resId2131886642 = 2131886642;

    public static final int resId2131886183 = 2131886183;

    public static final int resId2131886522 = 2131886522;

    public static final int resId2131886856 = 2131886856;

    public static final int resId2131886308 = 2131886308;

    public static final int resId2131886111 = 2131886111;

    public static final int resId2131886596 = 2131886596;

    public static final int resId2131886722 = 2131886722;

    public static final int resId2131886408 = 2131886408;

    public static final int resId2131886502 = 2131886502;

    public static final int resId2131886554 = 2131886554;

    public static final int resId2131886874 = 2131886874;

    public static final int resId2131886684 = 2131886684;

    public static final int resId2131886454 = 2131886454;

    public static final int resId2131886762 = 2131886762;

    public static final int resId2131886311 = 2131886311;

    public static final int resId2131886161 = 2131886161;

    public static final int resId2131886878 = 2131886878;

    public static final int resId2131886605 = 2131886605;

    public static final int resId2131886330 = 2131886330;

    public static final int resId2131886455 = 2131886455;

    public static final int resId2131886778 = 2131886778;

    public static final int resId2131886843 = 2131886843;

    public static final int resId2131886273 = 2131886273;

    public static final int resId2131886094 = 2131886094;

    public static final int resId2131886470 = 2131886470;

    public static final int resId2131886803 = 2131886803;

    public static final int resId2131886567 = 2131886567;

    public static final int resId2131886690 = 2131886690;

    public static final int resId2131886378 = 2131886378;

    public static final int resId2131886145 = 2131886145;

    public static final int resId2131886829 = 2131886829;

    public static final int resId2131886195 = 2131886195;

    public static final int resId2131886921 = 2131886921;

    public static final int resId2131886081 = 2131886081;

    public static final int resId2131886237 = 2131886237;

    public static final int resId2131886116 = 2131886116;

    public static final int resId2131886655 = 2131886655;

    public static final int resId2131886422 = 2131886422;

    public static final int resId2131886732 = 2131886732;

    public static final int resId2131886310 = 2131886310;

    public static final int resId2131886159 = 2131886159;

    public static final int resId2131886504 = 2131886504;

    public static final int resId2131886875 = 2131886875;

    public static final int resId2131886599 = 2131886599;

    public static final int resId2131886327 = 2131886327;

    public static final int resId2131886842 = 2131886842;

    public static final int resId2131886266 = 2131886266;

    public static final int resId2131886372 = 2131886372;

    public static final int resId2131886142 = 2131886142;

    public static final int resId2131886914 = 2131886914;

    public static final int resId2131886726 = 2131886726;

    public static final int resId2131886860 = 2131886860;

    public static final int resId2131886359 = 2131886359;

    public static final int resId2131886559 = 2131886559;

    public static final int resId2131886318 = 2131886318;

    public static final int resId2131886638 = 2131886638;

    public static final int resId2131886171 = 2131886171;

    public static final int resId2131886512 = 2131886512;

    public static final int resId2131886890 = 2131886890;

    public static final int resId2131886618 = 2131886618;

    public static final int resId2131886461 = 2131886461;

    public static final int resId2131886788 = 2131886788;

    public static final int resId2131886850 = 2131886850;

    public static final int resId2131886290 = 2131886290;

    public static final int resId2131886647 = 2131886647;

    public static final int resId2131886228 = 2131886228;

    public static final int resId2131886104 = 2131886104;

    public static final int resId2131886482 = 2131886482;

    public static final int resId2131886815 = 2131886815;

    public static final int resId2131886706 = 2131886706;

    public static final int resId2131886395 = 2131886395;

    public static final int resId2131886498 = 2131886498;

    public static final int resId2131886545 = 2131886545;

    public static final int resId2131886906 = 2131886906;

    public static final int resId2131886870 = 2131886870;

    public static final int resId2131886835 = 2131886835;

    public static final int resId2131886205 = 2131886205;

    public static final int resId2131886088 = 2131886088;

    public static final int resId2131886347 = 2131886347;

    public static final int resId2131886188 = 2131886188;

    public static final int resId2131886249 = 2131886249;

    public static final int resId2131886128 = 2131886128;

    public static final int resId2131886438 = 2131886438;

    public static final int resId2131886749 = 2131886749;

    public static final int resId2131886355 = 2131886355;

    public static final int resId2131886556 = 2131886556;

    public static final int resId2131886314 = 2131886314;

    public static final int resId2131886165 = 2131886165;

    public static final int resId2131886509 = 2131886509;

    public static final int resId2131886883 = 2131886883;

    public static final int resId2131886525 = 2131886525;

    public static final int resId2131886609 = 2131886609;

    public static final int resId2131886333 = 2131886333;

    public static final int resId2131886458 = 2131886458;

    public static final int resId2131886218 = 2131886218;

    public static final int resId2131886280 = 2131886280;

    public static final int resId2131886645 = 2131886645;

    public static final int resId2131886225 = 2131886225;

    public static final int resId2131886476 = 2131886476;

    public static final int resId2131886809 = 2131886809;

    public static final int resId2131886574 = 2131886574;

    public static final int resId2131886697 = 2131886697;

    public static final int resId2131886386 = 2131886386;

    public static final int resId2131886541 = 2131886541;

    public static final int resId2131886903 = 2131886903;

    public static final int resId2131886765 = 2131886765;

    public static final int resId2131886148 = 2131886148;

    public static final int resId2131886832 = 2131886832;

    public static final int resId2131886411 = 2131886411;

    public static final int resId2131886345 = 2131886345;

    public static final int resId2131886185 = 2131886185;

    public static final int resId2131886243 = 2131886243;

    public static final int resId2131886122 = 2131886122;

    public static final int resId2131886662 = 2131886662;

    public static final int resId2131886429 = 2131886429;

    public static final int resId2131886740 = 2131886740;

    public static final int resId2131886361 = 2131886361;

    public static final int resId2131886561 = 2131886561;

    public static final int resId2131886320 = 2131886320;

    public static final int resId2131886639 = 2131886639;

    public static final int resId2131886173 = 2131886173;

    public static final int resId2131886514 = 2131886514;

    public static final int resId2131886892 = 2131886892;

    public static final int resId2131886529 = 2131886529;

    public static final int resId2131886620 = 2131886620;

    public static final int resId2131886337 = 2131886337;

    public static final int resId2131886463 = 2131886463;

    public static final int resId2131886789 = 2131886789;

    public static final int resId2131886851 = 2131886851;

    public static final int resId2131886221 = 2131886221;

    public static final int resId2131886292 = 2131886292;

    public static final int resId2131886649 = 2131886649;

    public static final int resId2131886230 = 2131886230;

    public static final int resId2131886484 = 2131886484;

    public static final int resId2131886817 = 2131886817;

    public static final int resId2131886583 = 2131886583;

    public static final int resId2131886708 = 2131886708;

    public static final int resId2131886397 = 2131886397;

    public static final int resId2131886547 = 2131886547;

    public static final int resId2131886908 = 2131886908;

    public static final int resId2131886871 = 2131886871;

    public static final int resId2131886769 = 2131886769;

    public static final int resId2131886152 = 2131886152;

    public static final int resId2131886837 = 2131886837;

    public static final int resId2131886206 = 2131886206;

    public static final int resId2131886414 = 2131886414;

    public static final int resId2131886089 = 2131886089;

    public static final int resId2131886349 = 2131886349;

    public static final int resId2131886190 = 2131886190;

    public static final int resId2131886251 = 2131886251;

    public static final int resId2131886130 = 2131886130;

    public static final int resId2131886671 = 2131886671;

    public static final int resId2131886440 = 2131886440;

    /**
     * A new constant can go anywhere in the class, because these independent constant values do
     * not depend on declaration order. A repeated field name fails to compile, but a repeated
     * value compiles without any warning.
     */
    public static final int resId2131886751 = 2131886751;
}
