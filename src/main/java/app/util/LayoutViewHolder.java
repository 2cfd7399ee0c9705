/*
 * Wraps a view inflated from item_view_holder using parent's layout parameters; the false flag
 * leaves the view unattached to parent.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class LayoutViewHolder extends BaseViewHolder {

    public LayoutViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(ResourceIds56.item_view_holder, parent,  false));
    }
}
