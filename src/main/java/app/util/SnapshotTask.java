/*
 * Assembles a snapshot of a PlayerState. Session state and playlist fill a SnapshotBuilder, then
 * status, player position and a combined item list are set. The built result is delivered to the
 * ManualFuture.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotTask implements Runnable {
    public final ManualFuture callback;
    public final PlayerState owner;
    public SnapshotTask(PlayerState player, ManualFuture callback) {
        owner = player;
        this.callback = callback;
    }
    @Override
    public void run() {
        var snapshot = new SnapshotBuilder();
        var sessionCompat = PlayerState.getSessionState(owner);
        sessionCompat.addTo(snapshot);
        var loaderCompat = PlayerState.getPlaylist(owner);
        loaderCompat.fillInto(snapshot);
        snapshot.setStatus(PlayerState.getStatus(owner))
                .setPosition(PlayerState.getPlayer(owner).getPosition());
        // Queue entries come before history entries in the combined list.
        List list = new ArrayList<>();
        list.addAll(PlayerState.getQueue(owner));
        list.addAll(PlayerState.getHistory(owner));
        snapshot.setItems(list);
        callback.setValue(snapshot.build());
    }
}
