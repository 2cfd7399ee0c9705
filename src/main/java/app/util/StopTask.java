/*
 * Runs a stop sequence for a player service. It returns at once if the service's stop flag is
 * already set. Otherwise it clears an active player after a state check on the service id. It then
 * releases every subscriber connection and shuts down every channel.
 */
package app.util;

import java.util.Set;

/**
 * Unless already stopped, clears an active player and then notifies all subscribers and channels.
 */
public final class StopTask implements Runnable {

  public final PlayerState service;

  public StopTask(PlayerState service) {
    this.service = service;
  }

  @Override
  public void run() {
    if (PlayerState.getStopFlag(service).get()) { // already stopped
      return;
    }

    if (PlayerState.getPlayer(service) != null && PlayerState.getPlayer(service).isActive()) {
      Preconditions6.checkState(
          PlayerState.getId(service),
          StringDecoderC.decodeWithKey("",
                                       (short)(KeyProviderE.getKey() ^ 0x272c),
                                       (short)(KeyProviderE.getKey() ^ 0x226e)));
      PlayerState.clear(service);
    }

    // Subscribers and channels are handled even when no player was active. The raw sets are cast
    // to their element types.
    for (Connection3 entry : (Set<Connection3>) PlayerState.getSubscribers(service)) {
      entry.release();
    }

    for (TPl channel : (Set<TPl>) PlayerState.getChannels(service)) {
      channel.shutdown();
    }
  }
}
