/*
 * Callback for an item's flag changing or for the item being removed, each reported with the
 * item's position.
 */
package app.util;

public interface ItemChangeListener {
    void onItemFlagChanged(Event3 event, int position, boolean flag);

    void onItemRemoved(Event3 event, int position);
}
