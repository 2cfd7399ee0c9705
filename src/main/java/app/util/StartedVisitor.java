package app.util;

/** Tells a listener that its service is starting. */
public final class StartedVisitor implements Visitor<Handler2> {
  @Override
  public void accept(Handler2 listener) {
    listener.starting();
  }
}
