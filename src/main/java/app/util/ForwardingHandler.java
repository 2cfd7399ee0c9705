package app.util;

/**
 * Builds every result around the wrapped config.
 */
public final class ForwardingHandler extends Converter3 {

    public final ServiceConfig delegate;

    // The context argument is not used.
    public ForwardingHandler(ServiceConfig delegate, HandlerContext context) {
        this(delegate);
    }

    public ForwardingHandler(ServiceConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public ResultHolder4 createAdapter(CallRequest request) {
        return ResultHolder4.builder().withConfig(delegate).build();
    }
}
