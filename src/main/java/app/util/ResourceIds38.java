/*
 * Holds int constants whose names repeat their own values. Each is static final with a constant
 * initializer, so Java inlines the value into every referencing class at compile time.
 */
package app.util;

/**
 * Final with only static fields; it holds no instance state.
 */
public final class ResourceIds38 {
  /**
   * Name and value must be kept in step: editing a value without renaming leaves a misleading
   * name. Changed values reach callers only once they are recompiled.
   */
  public static final int resourceId2131362401 = 2131362401;

  public static final int resourceId2131361827 = 2131361827;

  public static final int resourceId2131362613 = 2131362613;

  public static final int resourceId2131362603 = 2131362603;

  public static final int resourceId2131361851 = 2131361851;

  public static final int resourceId2131361860 = 2131361860;

  public static final int resourceId2131362597 = 2131362597;

  public static final int resourceId2131362416 = 2131362416;

  public static final int resourceId2131361830 = 2131361830;

  public static final int resourceId2131362620 = 2131362620;

  public static final int resourceId2131361857 = 2131361857;

  public static final int resourceId2131362506 = 2131362506;

  public static final int resourceId2131362630 = 2131362630;

  public static final int resourceId2131361902 = 2131361902;

  public static final int resourceId2131361831 = 2131361831;

  public static final int resourceId2131361858 = 2131361858;

  public static final int resourceId2131362523 = 2131362523;

  public static final int resourceId2131361839 = 2131361839;

  public static final int resourceId2131362221 = 2131362221;

  public static final int resourceId2131362644 = 2131362644;

  public static final int resourceId2131362543 = 2131362543;

  public static final int resourceId2131361996 = 2131361996;

  public static final int resourceId2131362420 = 2131362420;

  public static final int resourceId2131362728 = 2131362728;

  public static final int resourceId2131361834 = 2131361834;

  public static final int resourceId2131362173 = 2131362173;

  public static final int resourceId2131362623 = 2131362623;

  public static final int resourceId2131361818 = 2131361818;

  public static final int resourceId2131362534 = 2131362534;

  public static final int resourceId2131361814 = 2131361814;

  public static final int resourceId2131361852 = 2131361852;

  public static final int resourceId2131362459 = 2131362459;

  public static final int resourceId2131361866 = 2131361866;

  public static final int resourceId2131361824 = 2131361824;

  public static final int resourceId2131361847 = 2131361847;

  public static final int resourceId2131362362 = 2131362362;

  public static final int resourceId2131362676 = 2131362676;

  public static final int resourceId2131361826 = 2131361826;

  public static final int resourceId2131362093 = 2131362093;

  public static final int resourceId2131362602 = 2131362602;

  public static final int resourceId2131361813 = 2131361813;

  public static final int resourceId2131361850 = 2131361850;

  public static final int resourceId2131362055 = 2131362055;

  public static final int resourceId2131361848 = 2131361848;

  public static final int resourceId2131362305 = 2131362305;

  public static final int resourceId2131361823 = 2131361823;

  public static final int resourceId2131362415 = 2131362415;

  public static final int resourceId2131361829 = 2131361829;

  public static final int resourceId2131362144 = 2131362144;

  public static final int resourceId2131362619 = 2131362619;

  public static final int resourceId2131361816 = 2131361816;

  public static final int resourceId2131361856 = 2131361856;

  public static final int resourceId2131362505 = 2131362505;

  public static final int resourceId2131362214 = 2131362214;

  public static final int resourceId2131362419 = 2131362419;

  public static final int resourceId2131361833 = 2131361833;

  public static final int resourceId2131362622 = 2131362622;

  public static final int resourceId2131361817 = 2131361817;

  public static final int resourceId2131362533 = 2131362533;

  public static final int resourceId2131361859 = 2131361859;

  public static final int resourceId2131362448 = 2131362448;

  public static final int resourceId2131362730 = 2131362730;

  public static final int resourceId2131362189 = 2131362189;

  public static final int resourceId2131362536 = 2131362536;

  public static final int resourceId2131361863 = 2131361863;

  public static final int resourceId2131362410 = 2131362410;

  public static final int resourceId2131362682 = 2131362682;

  public static final int resourceId2131362124 = 2131362124;

  public static final int resourceId2131362614 = 2131362614;

  public static final int resourceId2131361815 = 2131361815;

  public static final int resourceId2131362531 = 2131362531;

  public static final int resourceId2131361853 = 2131361853;

  public static final int resourceId2131362417 = 2131362417;

  public static final int resourceId2131361832 = 2131361832;

  public static final int resourceId2131362621 = 2131362621;

  public static final int resourceId2131362674 = 2131362674;

  public static final int resourceId2131362039 = 2131362039;

  public static final int resourceId2131361871 = 2131361871;

  public static final int resourceId2131362641 = 2131362641;

  public static final int resourceId2131362522 = 2131362522;

  public static final int resourceId2131361838 = 2131361838;

  public static final int resourceId2131362638 = 2131362638;

  public static final int resourceId2131361973 = 2131361973;

  public static final int resourceId2131362528 = 2131362528;

  public static final int resourceId2131362673 = 2131362673;

  public static final int resourceId2131362007 = 2131362007;

  public static final int resourceId2131361836 = 2131361836;

  public static final int resourceId2131361865 = 2131361865;

  public static final int resourceId2131362524 = 2131362524;

  public static final int resourceId2131361840 = 2131361840;

  public static final int resourceId2131362233 = 2131362233;

  public static final int resourceId2131362645 = 2131362645;

  public static final int resourceId2131362564 = 2131362564;

  public static final int resourceId2131361997 = 2131361997;

  public static final int resourceId2131362529 = 2131362529;

  public static final int resourceId2131361841 = 2131361841;

  public static final int resourceId2131362236 = 2131362236;

  public static final int resourceId2131362675 = 2131362675;

  public static final int resourceId2131361822 = 2131361822;

  public static final int resourceId2131362591 = 2131362591;

  public static final int resourceId2131361811 = 2131361811;

  public static final int resourceId2131361843 = 2131361843;

  public static final int resourceId2131362313 = 2131362313;

  public static final int resourceId2131362040 = 2131362040;

  public static final int resourceId2131361828 = 2131361828;

  public static final int resourceId2131361854 = 2131361854;

  public static final int resourceId2131362520 = 2131362520;

  public static final int resourceId2131361837 = 2131361837;

  public static final int resourceId2131362216 = 2131362216;

  public static final int resourceId2131362631 = 2131362631;

  public static final int resourceId2131361821 = 2131361821;

  public static final int resourceId2131361945 = 2131361945;

  public static final int resourceId2131362047 = 2131362047;

  public static final int resourceId2131361846 = 2131361846;

  public static final int resourceId2131362530 = 2131362530;

  public static final int resourceId2131361842 = 2131361842;

  public static final int resourceId2131362314 = 2131362314;

  public static final int resourceId2131361825 = 2131361825;

  public static final int resourceId2131362056 = 2131362056;

  public static final int resourceId2131362601 = 2131362601;

  public static final int resourceId2131361812 = 2131361812;

  public static final int resourceId2131361849 = 2131361849;

  public static final int resourceId2131362306 = 2131362306;

  public static final int resourceId2131362046 = 2131362046;

  public static final int resourceId2131362430 = 2131362430;

  public static final int resourceId2131361835 = 2131361835;

  public static final int resourceId2131362627 = 2131362627;

  public static final int resourceId2131361819 = 2131361819;

  public static final int resourceId2131362535 = 2131362535;

  public static final int resourceId2131361861 = 2131361861;

  public static final int resourceId2131362411 = 2131362411;

  public static final int resourceId2131362727 = 2131362727;

  public static final int resourceId2131362143 = 2131362143;

  public static final int resourceId2131362532 = 2131362532;

  public static final int resourceId2131361855 = 2131361855;

  public static final int resourceId2131362449 = 2131362449;

  public static final int resourceId2131362759 = 2131362759;

  public static final int resourceId2131362209 = 2131362209;

  public static final int resourceId2131362629 = 2131362629;

  public static final int resourceId2131361820 = 2131361820;

  public static final int resourceId2131362537 = 2131362537;

  public static final int resourceId2131361864 = 2131361864;
}
