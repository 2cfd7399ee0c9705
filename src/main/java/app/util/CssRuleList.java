package app.util;

/** An ordered list of CSS rules. */
public interface CssRuleList extends org.w3c.dom.css.CSSRuleList {
}
