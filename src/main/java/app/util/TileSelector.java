package app.util;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of tiles under a header; the tile and the header show whether they are selected. */
public class TileSelector extends LinearLayout {
    public final TileSelector tileHolder = this;
    public boolean tileSelected;
    public boolean headerSelected;

    public TileSelector(Context context) {
        super(context);
    }

    public void setFocused(boolean focused) {
        setActivated(focused);
    }

    public static void setTileSelected(TileSelector selector, boolean selected) {
        selector.tileSelected = selected;
        selector.refreshDrawableState();
    }

    public static void setHeaderSelected(TileSelector selector, boolean selected) {
        selector.headerSelected = selected;
        selector.refreshDrawableState();
    }
}
