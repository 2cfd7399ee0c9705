/*
 * CSS rule type that exposes a media list, an href and a style sheet.
 */
package app.util;

public interface LinkRule extends CssRule
{
   MediaList getMedia();

   String getHref();

   CssStyleSheet getStyleSheet();
}
