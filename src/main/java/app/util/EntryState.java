/*
 * Mutable per-slot state holder; only slot is fixed at construction.
 */
package app.util;

public final class EntryState {
  public final int slot;
  public boolean pinned;
  public StateHandler target;
  public boolean complete;

  public EntryState(int slot) {
    this.slot = slot;
  }
}
