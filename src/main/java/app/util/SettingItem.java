/*
 * Describes one settings entry on top of BaseSettings as a set of text properties, a numeric order
 * and level, boolean flags and a parent SettingContainer. These are read and written through
 * getters and setters, and some are cleared or reset by dedicated calls.
 */
package app.util;

public interface SettingItem extends BaseSettings {
  String getTitle();

  void setOrder(int value);

  void setTitle(String title);

  void clearGroup();

  void setSummary(String value);

  void setLevel(int value);

  int getOrder();

  void setEnabled(boolean b);

  void clearHint();

  void clearParent();

  String getSummary();

  boolean isEnabled();

  String getKey();

  String getDescription();

  void setKey(String value);

  SettingContainer getParent();

  void resetEnabled();

  void setDescription(String value);

  int getLevel();

  void setIcon(String icon);

  boolean isVisible();

  String getDefaultValue();

  String getName();

  String getType();

  String getValue();

  boolean isRequired();

  void setHint(String hint);

  void setDependency(String value);

  String getIcon();

  String getHint();

  void setVisible(boolean b);

  String getDependency();

  void setGroup(String value);

  void setChecked(boolean checked);

  void setValue(String value);

  void setDefaultValue(String value);

  boolean isChecked();

  void setRequired(boolean b);
}
