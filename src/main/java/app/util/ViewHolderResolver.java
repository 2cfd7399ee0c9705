/*
 * Returns the view's own state when the item view is a StateHolder3, and null for any other view,
 * including null.
 */
package app.util;

import android.view.View;

public class ViewHolderResolver implements ViewHolderFactory {

    @Override
    public ShapeAppearance createHolder(View itemView) {
        return itemView instanceof StateHolder3 ? ((StateHolder3) itemView).getState() : null;
    }
}
