/*
 * Pairs a setter with a getter for eight properties: name, value, target, href, src, alt and type
 * as strings, and disabled as a boolean.
 */
package app.util;

/** Attribute accessors of an HTML element type. */
public interface HtmlElementApi {
    void setName(String name);

    void setValue(String value);

    void setTarget(String target);

    void setHref(String href);

    void setDisabled(boolean disabled);

    String getValue();

    String getTarget();

    String getName();

    void setSrc(String src);

    String getSrc();

    String getHref();

    String getAlt();

    String getType();

    boolean isDisabled();

    void setAlt(String alt);

    void setType(String type);
}
