/*
 * When no player is found under the config's name, this clears the config's holder if it holds the
 * current player state, then dispatches the default state to the player with that name.
 */
package app.util;

public final class CacheCleanupTask implements Runnable {

    public final Config config;

    public CacheCleanupTask(Config config) {
        this.config = config;
    }

    @Override
    public void run() {
        if (PlayerState.findPlayer(config.name) == null) {

            // The comparison is by identity, so the holder is cleared only when it holds that
            // exact current instance.
            if (Config.holder
                    (config).get() == PlayerState.getCurrent()) {
                Config.holder
                        (config).set(null);
            }

            PlayerState.getPlayer(config.name).dispatch(
                    PlayerState.DEFAULT_STATE);
        }
    }
}
