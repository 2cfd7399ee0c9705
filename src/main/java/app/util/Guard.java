package app.util;

/** A condition that threads wait for inside a {@link Monitor}. */
public abstract class Guard {
  public final Monitor monitor;

  public Guard(Monitor monitor) {
    this.monitor = Preconditions6.checkNotNull(monitor);
  }

  /** Evaluated with the monitor held; it may read only state that the monitor guards. */
  public abstract boolean isSatisfied();
}
