/*
 * Style sheet contract for inserting and deleting rules by index and reading its rule list and
 * owning rule; changes may fail with DOMException.
 */
package app.util;

import org.w3c.dom.DOMException;

public interface CssStyleSheet extends StyleSheetBase {
   int insertRule(String rule, int index) throws DOMException;

   void deleteRule(int index) throws DOMException;

   CssRuleList getCssRules();

   CssRule getOwnerRule();
}
