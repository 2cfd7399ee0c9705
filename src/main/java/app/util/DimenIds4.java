/*
 * Holds int constants whose names repeat their own values, giving other code a fixed name for each
 * number.
 */
package app.util;

/**
 * Every field is static final and set from a literal, so the compiler inlines the values into the
 * code that reads them, and changing a value here means recompiling those users.
 */
public final class DimenIds4 {
	public static final int DIMEN_2131165573 =2131165573;

	public static final int DIMEN_2131165576 =2131165576;

	public static final int DIMEN_2131165577 =2131165577;

	public static final int DIMEN_2131165564 =2131165564;

	public static final int DIMEN_2131165281 =2131165281;

	public static final int DIMEN_2131165570 =2131165570;

	public static final int DIMEN_2131165572 =2131165572;

	public static final int DIMEN_2131165280 =2131165280;

	public static final int DIMEN_2131165569 =2131165569;

	public static final int DIMEN_2131165575 =2131165575;

	public static final int DIMEN_2131165283 =2131165283;

	public static final int DIMEN_2131165284 =2131165284;

	public static final int DIMEN_2131165282 =2131165282;

	public static final int DIMEN_2131165578 =2131165578;

	public static final int DIMEN_2131165568 =2131165568;

	public static final int DIMEN_2131165278 =2131165278;

	public static final int DIMEN_2131165574 =2131165574;

	public static final int DIMEN_2131165567 =2131165567;

	public static final int DIMEN_2131165571 =2131165571;

	public static final int DIMEN_2131165279 =2131165279;

	public static final int DIMEN_2131165565 =2131165565;

	public static final int DIMEN_2131165566 =2131165566;
}
