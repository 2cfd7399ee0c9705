/*
 * Runnable that resets a player state, then applies its apply button and refreshes its panel's
 * header layout, skipping either step when that part is null.
 */
package app.util;

public final class ShutdownTask implements Runnable {
  public final PlayerState owner;

  public ShutdownTask(Session session) {
    this(session.context);
  }

  public ShutdownTask(PlayerState owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.reset();
    if (PlayerState.getApplyButton(owner) != null) {
      PlayerState.getApplyButton(owner).apply();
    }
    if (PlayerState.getPanel(owner) != null) {
      PlayerState.getPanel(owner).headerLayout.refresh();
    }
  }
}
