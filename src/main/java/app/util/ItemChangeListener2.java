/*
 * Narrows ItemHandler to ChildView items and redeclares onItemChanged with its position argument.
 */
package app.util;

public interface ItemChangeListener2 extends ItemHandler<ChildView> {
    @Override
    void onItemChanged(ChildView obj, int position);
}
