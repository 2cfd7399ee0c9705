package app.util;

import java.net.SocketAddress;

/** An address reached through a proxy; resolvers return one when a connection needs a proxy. */
public abstract class BaseSocketAddress extends SocketAddress {
}
