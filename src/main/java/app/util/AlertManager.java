package app.util;

/**
 * The device-at-risk alert: plays the alarm (RingtonePlayer) until it is stopped. Its settings (intervalMinutes:
 * how long an at-risk state waits before acknowledgements are recalculated) are the alert player's.
 */
public class AlertManager extends AlertPlayer {

    public static volatile boolean isActive;
    public static volatile boolean stopId;

    private static AlertManager instance;

    private RingtonePlayer player;

    public static synchronized AlertManager getInstance() {
        if (instance == null) {
            instance = new AlertManager();
        }
        return instance;
    }

    public synchronized void startAlert() {
        if (isActive || stopId) {
            return;
        }
        isActive = true;
        player = new RingtonePlayer();
        player.start();
    }

    public synchronized void stopAlert() {
        isActive = false;
        if (player != null) {
            player.stop();
            player = null;
        }
    }
}
