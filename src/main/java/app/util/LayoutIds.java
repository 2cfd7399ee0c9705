/*
 * Layout resource identifiers: eleven fixed integer constants plus four fields read from the app's
 * generated R layout entries.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class LayoutIds {
  /**
   * These literals only stay correct while the resource build assigns the same numbers, whereas
   * the R-based fields below follow resource changes automatically.
   */
  public static final int LAYOUT_1 = 2131492864;
  public static final int LAYOUT_2 = 2131492865;
  public static final int LAYOUT_3 = 2131492866;
  public static final int LAYOUT_4 = 2131492867;
  public static final int LAYOUT_5 = 2131492868;
  public static final int LAYOUT_6 = 2131492869;
  public static final int LAYOUT_7 = 2131492870;
  public static final int LAYOUT_8 = 2131492871;
  public static final int LAYOUT_9 = 2131492872;
  public static final int LAYOUT_10 = 2131492873;
  public static final int LAYOUT_11 = 2131492874;

    public static final int dateTextInput = R.layout.mtrl_picker_text_input_date;
    public static final int loginFragment = R.layout.login_fragment;
    public static final int signUpFragment = R.layout.sign_up_fragment;
    public static final int phoneEntryFragment = R.layout.phone_entry_fragment;
}
