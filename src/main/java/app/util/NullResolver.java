/*
 * Address resolver that resolves nothing: every address passed in yields null.
 */
package app.util;

import java.net.SocketAddress;

import javax.annotation.Nullable;

public class NullResolver implements AddressResolver {

    @Override
    @Nullable
    public BaseSocketAddress resolve(SocketAddress address) {
        return null;
    }

}
