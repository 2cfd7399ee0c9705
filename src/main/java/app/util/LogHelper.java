package app.util;

/** The app logger under the name the MX plugin's parameter handler (ConfigManager) uses. */
public final class LogHelper extends Logger3 {
}
