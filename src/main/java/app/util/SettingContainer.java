package app.util;

/** The container that holds a setting item. */
public interface SettingContainer {
}
