package app.util;

/** An item that has a title. */
public interface TitledItem extends BaseUserInfo {
  String getTitle();

  void setTitle(String title);
}
