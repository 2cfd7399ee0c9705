/*
 * Declares paired getters and setters for title, subtitle, hint and value text, on top of
 * MetadataBase.
 */
package app.util;

public interface TextValueAccessor extends MetadataBase {

  void setTitle(String title);

  void setSubtitle(String subtitle);

  void setHint(String hint);

  String getTitle();

  String getSubtitle();

  String getHint();

  void setValue(String value);

  String getValue();

}
