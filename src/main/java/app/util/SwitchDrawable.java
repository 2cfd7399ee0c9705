/*
 * Switches between a Google icon drawable and a progress spinner, forwarding flag reads and writes
 * to the drawable getCurrent reports.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwitchDrawable extends DrawableSwitcher implements Marker6, FlagListener2, TintableDrawable {

	public SwitchDrawable(Context context) {
		super(new Drawable[] {
			new GoogleIconDrawable(context),
			new ProgressSpinnerDrawable(context)
		});
	}

	@Override
	public boolean isFlagSet() {
		return activeDelegate().isFlagSet();
	}

	@Override
	public void setFlag(boolean visible) {
		activeDelegate().setFlag(visible);
	}

	private FlagListener2 activeDelegate() {
		// If the current drawable lacks FlagListener2, this cast throws ClassCastException.
		return (FlagListener2)getCurrent();
	}
}
