package app.util;

/**
 * The helper a load balancer works through: what a balancer factory ({@link HandlerFactory}) is handed.
 * The channel's own helper and the forwarding helper declare its members.
 */
public abstract class AbstractChannelProvider {
}
