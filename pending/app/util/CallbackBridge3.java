package app.util;

/**
 * A simple event handler which dispatches to a given listener.
 */
public class CallbackBridge3 implements EventHandler3 {

    public final Dispatcher3 outer;
    public final MultiValueSource listener;

    public CallbackBridge3(Dispatcher3 outer, MultiValueSource listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void handle(Either u) {
        Dispatcher3.dispatch(outer, listener, u);
    }
}
