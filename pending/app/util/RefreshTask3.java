/*
 * Under the owner's lock, switches the owner to the active status. Only when that status actually
 * changes does it call the listener's onRefresh, after the lock is released.
 */
package app.util;

public class RefreshTask3 implements Runnable
{
  public final RefreshOwner owner;


  public RefreshTask3(RefreshOwner owner) {
    this.owner = owner;
  }


  @Override
  public void run() {
    synchronized(owner) {
      boolean update = false;
      if (RefreshOwner.getStatus(owner) != RefreshStatus.ACTIVE) {
        RefreshOwner.setStatus(owner, RefreshStatus.ACTIVE);
        update = true;
      }
      if (!update)
        return;
    }
    // notify outside the lock
    RefreshOwner.getListener(owner).onRefresh();
  }
}
