/*
 * Runs inside the scope of the source's tracker. It dispatches source to handler together with
 * that tracker's status and a new TypedBundle.
 */
package app.util;

public class UpdateTask extends ScopedRunnable {
    public final Invocation source;
    public final CallListener handler;

    public UpdateTask(Invocation source, CallListener handler) {
        super( Invocation.trackerOf(source));
        this.source = source;
        this.handler = handler;
    }

    @Override
    public void runScoped() {
  // The tracker is looked up again at run time to read its current status.
  Invocation.dispatch(source, handler,
                                  ContextCalls.statusOf( Invocation.trackerOf(source)), new TypedBundle());
    }
}
