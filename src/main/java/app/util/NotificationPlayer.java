package app.util;

/** AlertManager under the name its callers here use. */
public final class NotificationPlayer extends AlertManager {
}
