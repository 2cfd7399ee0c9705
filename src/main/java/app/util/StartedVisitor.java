package app.util;

/** The event of a service that has begun starting. */
public class StartedVisitor implements Visitor<Handler2> {
    @Override
    public void accept(Handler2 handler) {
        handler.starting();
    }
}
