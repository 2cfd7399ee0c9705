/*
 * Declares string getter and setter pairs for region, host, path, blob, token and locale on top of
 * BaseSettings.
 */
package app.util;

public interface SettingsStore extends BaseSettings {

  String getRegion();
  void setRegion(String code);

  String getHost();
  void setHost(String host);

  String getPath();
  void setPath(String p);

  String getBlob();
  void setBlob(String blob);

  String getToken();
  void setToken(String tk);

  String getLocale();
  void setLocale(String locale);

}
