/*
 * Holds int constants whose names repeat their own values, so each field is a named copy of its
 * number.
 */
package app.util;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant
 * that Java inlines at each use and that can serve as a case label in a switch. After a value here
 * changes, classes that read it must be recompiled to see the change. Because each name carries
 * its value, a changed value also leaves the name showing the old number unless both are edited
 * together.
 */
public final class ViewIds3 {
	public static final int VIEW_ID_2131362641 =2131362641;

	public static final int VIEW_ID_2131361827 =2131361827;

	public static final int VIEW_ID_2131361864 =2131361864;

	public static final int VIEW_ID_2131362050 =2131362050;

	public static final int VIEW_ID_2131362755 =2131362755;

	public static final int VIEW_ID_2131361830 =2131361830;

	public static final int VIEW_ID_2131361948 =2131361948;

	public static final int VIEW_ID_2131362217 =2131362217;

	public static final int VIEW_ID_2131361831 =2131361831;

	public static final int VIEW_ID_2131361983 =2131361983;

	public static final int VIEW_ID_2131361839 =2131361839;

	public static final int VIEW_ID_2131362621 =2131362621;

	public static final int VIEW_ID_2131362242 =2131362242;

	public static final int VIEW_ID_2131361834 =2131361834;

	public static final int VIEW_ID_2131362506 =2131362506;

	public static final int VIEW_ID_2131361818 =2131361818;

	public static final int VIEW_ID_2131361814 =2131361814;

	public static final int VIEW_ID_2131361868 =2131361868;

	public static final int VIEW_ID_2131362214 =2131362214;

	public static final int VIEW_ID_2131361824 =2131361824;

	public static final int VIEW_ID_2131361853 =2131361853;

	public static final int VIEW_ID_2131362638 =2131362638;

	public static final int VIEW_ID_2131361826 =2131361826;

	public static final int VIEW_ID_2131362416 =2131362416;

	public static final int VIEW_ID_2131361813 =2131361813;

	public static final int VIEW_ID_2131361863 =2131361863;

	public static final int VIEW_ID_2131362411 =2131362411;

	public static final int VIEW_ID_2131361855 =2131361855;

	public static final int VIEW_ID_2131362627 =2131362627;

	public static final int VIEW_ID_2131361823 =2131361823;

	public static final int VIEW_ID_2131362680 =2131362680;

	public static final int VIEW_ID_2131361829 =2131361829;

	public static final int VIEW_ID_2131362505 =2131362505;

	public static final int VIEW_ID_2131361816 =2131361816;

	public static final int VIEW_ID_2131361945 =2131361945;

	public static final int VIEW_ID_2131362610 =2131362610;

	public static final int VIEW_ID_2131361833 =2131361833;

	public static final int VIEW_ID_2131361817 =2131361817;

	public static final int VIEW_ID_2131362007 =2131362007;

	public static final int VIEW_ID_2131362604 =2131362604;

	public static final int VIEW_ID_2131362135 =2131362135;

	public static final int VIEW_ID_2131362673 =2131362673;

	public static final int VIEW_ID_2131362417 =2131362417;

	public static final int VIEW_ID_2131361815 =2131361815;

	public static final int VIEW_ID_2131361869 =2131361869;

	public static final int VIEW_ID_2131361832 =2131361832;

	public static final int VIEW_ID_2131362305 =2131362305;

	public static final int VIEW_ID_2131362216 =2131362216;

	public static final int VIEW_ID_2131361838 =2131361838;

	public static final int VIEW_ID_2131362236 =2131362236;

	public static final int VIEW_ID_2131362304 =2131362304;

	public static final int VIEW_ID_2131361836 =2131361836;

	public static final int VIEW_ID_2131362173 =2131362173;

	public static final int VIEW_ID_2131361840 =2131361840;

	public static final int VIEW_ID_2131362622 =2131362622;

	public static final int VIEW_ID_2131362300 =2131362300;

	public static final int VIEW_ID_2131361841 =2131361841;

	public static final int VIEW_ID_2131362623 =2131362623;

	public static final int VIEW_ID_2131361822 =2131361822;

	public static final int VIEW_ID_2131361811 =2131361811;

	public static final int VIEW_ID_2131361843 =2131361843;

	public static final int VIEW_ID_2131362630 =2131362630;

	public static final int VIEW_ID_2131362306 =2131362306;

	public static final int VIEW_ID_2131361828 =2131361828;

	public static final int VIEW_ID_2131361902 =2131361902;

	public static final int VIEW_ID_2131361837 =2131361837;

	public static final int VIEW_ID_2131362620 =2131362620;

	public static final int VIEW_ID_2131361821 =2131361821;

	public static final int VIEW_ID_2131362233 =2131362233;

	public static final int VIEW_ID_2131362410 =2131362410;

	public static final int VIEW_ID_2131361845 =2131361845;

	public static final int VIEW_ID_2131361842 =2131361842;

	public static final int VIEW_ID_2131362631 =2131362631;

	public static final int VIEW_ID_2131361825 =2131361825;

	public static final int VIEW_ID_2131362415 =2131362415;

	public static final int VIEW_ID_2131361812 =2131361812;

	public static final int VIEW_ID_2131361856 =2131361856;

	public static final int VIEW_ID_2131362629 =2131362629;

	public static final int VIEW_ID_2131362361 =2131362361;

	public static final int VIEW_ID_2131361835 =2131361835;

	public static final int VIEW_ID_2131361819 =2131361819;

	public static final int VIEW_ID_2131362093 =2131362093;

	public static final int VIEW_ID_2131362674 =2131362674;

	public static final int VIEW_ID_2131362504 =2131362504;

	public static final int VIEW_ID_2131361907 =2131361907;

	public static final int VIEW_ID_2131362605 =2131362605;

	public static final int VIEW_ID_2131361820 =2131361820;

	public static final int VIEW_ID_2131362136 =2131362136;
}
