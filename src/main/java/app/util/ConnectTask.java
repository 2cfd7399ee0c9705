/*
 * Runnable that clears the host's connecting flag, then opens the session only when the host's
 * state is FocusRequest.SECONDARY.
 */
package app.util;

public final class ConnectTask implements Runnable {
  public final SessionHost owner;

  public ConnectTask(SessionHost owner) {
    this.owner = owner;
  }

  /**
   * The extra argument is ignored.
   */
  public ConnectTask(SessionHost owner, SessionExtra extra) {
    this(owner);
  }

  @Override
  public void run() {
    SessionHost.setConnecting(owner, false);
    if (SessionHost.getState(owner) == FocusRequest.SECONDARY) {
      SessionHost.open(owner);
    }
  }
}
