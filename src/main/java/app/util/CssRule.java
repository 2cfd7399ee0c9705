package app.util;

import org.w3c.dom.DOMException;

/**
 * A single rule in a CSS style sheet.
 */
public interface CssRule {
    short UNKNOWN_RULE = 0;
    short STYLE_RULE = 1;
    short CHARSET_RULE = 2;
    short IMPORT_RULE = 3;
    short MEDIA_RULE = 4;
    short FONT_FACE_RULE = 5;
    short PAGE_RULE = 6;

    /** The type of the rule, one of the constants above. */
    short getType();

    /** The textual representation of the rule. */
    public String getCssText();

    public void setCssText(String cssText) throws DOMException;

    /** The style sheet that contains this rule. */
    public CssStyleSheet getParentStyleSheet();

    /** The rule that contains this rule, if any. */
    public CssRule getParentRule();
}
