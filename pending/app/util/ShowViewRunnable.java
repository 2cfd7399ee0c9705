/*
 * Runnable that makes the view resolved from its ViewHolder's view field visible each time it
 * runs.
 */
package app.util;

import android.view.View;

public class ShowViewRunnable implements Runnable {
	public final ViewHolder owner;

	public ShowViewRunnable(ViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ViewUtils.getView(owner.view).setVisibility(View.VISIBLE);
	}
}
