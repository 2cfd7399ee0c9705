/*
 * Coded exception carrying an intent and a request code, always constructed with code 0; both
 * values are read back through getters.
 */
package app.util;

import android.content.Intent;

public class IntentRequest extends CodedException4 {
	public final Intent intent;
	public final int requestCode;

	public IntentRequest(Intent intent, int requestCode) {
		super(0);
		this.intent = intent;
		this.requestCode = requestCode;
	}

	/** Gets the intent. */
	public Intent getIntent() {
		return intent;
	}

	/** Gets the request code. */
	public int getRequestCode() {
		return requestCode;
	}
}
