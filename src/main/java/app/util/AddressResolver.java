/*
 * Contract for turning a SocketAddress into a BaseSocketAddress; it may return null or throw
 * IOException.
 */
package app.util;

import java.io.IOException;
import java.net.SocketAddress;

import javax.annotation.Nullable;

public interface AddressResolver {
    @Nullable
    BaseSocketAddress resolve(SocketAddress socketAddress) throws IOException;
}
