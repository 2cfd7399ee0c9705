package app.util;

import java.util.List;

/**
 * The ALPN provider proxy's handler under the name {@link ReflectionSocketPlatform} gives it: a
 * {@link ProtocolNegotiator}, which {@link AndroidAlpnPlatform} uses under its own name.
 */
public class AlpnInvocationHandler extends ProtocolNegotiator {
    public AlpnInvocationHandler(List<String> protocols) {
        super(protocols);
    }
}
