/*
 * Declares access to one block of CSS declarations: the whole text, per-property values and
 * priorities, indexed walking with getLength and item, and the owning rule; mutators may throw
 * DOMException.
 */
package app.util;

import org.w3c.dom.DOMException;

public interface CssStyleDeclaration {
   String getCssText();

   void setCssText(String cssText) throws DOMException;

   String getPropertyValue(String propertyName);

   CssValue getPropertyCSSValue(String propertyName);

   String removeProperty(String propertyName) throws DOMException;

   String getPropertyPriority(String propertyName);

   void setProperty(String propertyName, String value, String priority) throws DOMException;

   int getLength();

   String item(int index);

   CssRule getParentRule();
}
