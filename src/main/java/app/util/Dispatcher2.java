package app.util;

/**
 * Serves requests for a current value and a target, and hands headers and positions to its
 * handler; the tasks that reach it run on its executor.
 */
public class Dispatcher2 {
    /** Handles what the dispatcher receives. */
    public interface Handler {
        void handle(TypedBundle headers);

        void dispatch(int position);
    }

    public volatile Object currentValue;
    public volatile Object target;
    public final Handler handler;

    public Dispatcher2(Handler handler) {
        this.handler = handler;
    }

    public static Object currentValue(Dispatcher2 dispatcher) {
        return dispatcher.currentValue;
    }

    public static Object getTarget(Dispatcher2 dispatcher) {
        return dispatcher.target;
    }

    public static void handle(Dispatcher2 dispatcher, TypedBundle headers) {
        dispatcher.handler.handle(headers);
    }

    public static void dispatch(Dispatcher2 dispatcher, int position) {
        dispatcher.handler.dispatch(position);
    }
}
