package app.util;

public interface HasSettings {
  Serializer getSettings();
}
