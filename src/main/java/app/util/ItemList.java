/*
 * Indexed access to StyleSheetBase entries, with a length for bounds.
 */
package app.util;

public interface ItemList
{
    StyleSheetBase item(int index);
    
    int getLength();
}
