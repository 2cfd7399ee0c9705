/*
 * Enables the handler of the given connection in onFirstAdded and disables it in onLastRemoved.
 */
package app.util;

public class PlayerListener extends ObserverSet<DecodeRequest> {
    public final ConnectionImpl player;

    public PlayerListener(ConnectionImpl player) {
        this.player = player;
    }

    @Override
    public void onFirstAdded() {
        ConnectionImpl.getHandler(this.player).setEnabled(true);
    }

    @Override
    public void onLastRemoved() {
        ConnectionImpl.getHandler(this.player).setEnabled(false);
    }
}
