/*
 * Wraps a StateHandler so that attaching a listener first signals start on the owner scope's
 * state, then installs a ScopedListener around the caller's listener.
 */
package app.util;

public class ScopedSink extends DelegatingStream {
 public final StreamScope owner;
  public final StateHandler sink;

  public ScopedSink(final StreamScope owner, final StateHandler sink) {
    this.owner = owner;
    this.sink = sink;
  }

  @Override public StateHandler delegate() {
    return sink;
  }

  @Override public void setListener(ResultListener3 listener) {
    StreamScope.stateOf(owner).onStart();
    super.setListener(new ScopedListener(this, listener));
  }
}
