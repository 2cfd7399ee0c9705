/*
 * Single-method factory that builds a ShapeAppearance holder for an item View.
 */
package app.util;

import android.view.View;

public interface ViewHolderFactory {
    ShapeAppearance createHolder(View itemView);
}
