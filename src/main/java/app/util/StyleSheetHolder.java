/*
 * Single-method interface for anything that can supply its list of style sheets.
 */
package app.util;

public interface StyleSheetHolder {
    ItemList getStyleSheets();
}
