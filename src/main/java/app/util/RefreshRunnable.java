/*
 * On run, acts only if the settings' sensor-multiplier flag reads false and
 * setProgressBarVisibility, evaluated only in that case, returns non-null; it then calls
 * performProgressHaptic with false and setAccilleratorController.
 */
package app.util;

public final class RefreshRunnable implements Runnable {
    public final Settings2 settings;

    public RefreshRunnable(Settings2 settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        if (!Settings2.getSensorMultiplier(this.settings).get() && Settings2.setProgressBarVisibility(this.settings) != null) {
            Settings2.performProgressHaptic(this.settings, false);
            Settings2.setAccilleratorController(this.settings);
        }
    }
}
