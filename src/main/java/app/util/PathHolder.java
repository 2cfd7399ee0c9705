/*
 * MetadataBase extension that adds a settable name and a settable path.
 */
package app.util;

public interface PathHolder extends MetadataBase {

  void setName(String name);

  String getName();

  String getPath();

  void setPath(String name);
}
