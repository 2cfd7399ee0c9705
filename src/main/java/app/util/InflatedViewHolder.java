/*
 * View holder that inflates menuItemSearch.layoutId into the parent without attaching it, and
 * sends clicks anywhere on the item to the given listener.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InflatedViewHolder extends BaseViewHolder {

	public InflatedViewHolder(LayoutInflater inflater, ViewGroup parent, View.OnClickListener onClickListener) {
		super(inflater.inflate(menuItemSearch.layoutId, parent, false));
		itemView.setOnClickListener(onClickListener);
	}

}
