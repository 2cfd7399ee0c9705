/*
 * Calls on the proxy are dispatched by method name, return type and argument count, and the
 * results land in public mutable fields. The static getters read those fields once negotiation has
 * run.
 */
package app.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Answers the runtime's ALPN provider interfaces on a proxy ({@link AndroidAlpnPlatform}): offers
 * {@link #protocols}, picks the first of the server's that is offered, and keeps the protocol selected or
 * that the peer doesn't support ALPN.
 */
public class ProtocolNegotiator implements InvocationHandler {
    public final List<String> protocols;
    public boolean unsupported;
    public String selected;

    public ProtocolNegotiator(List<String> protocols) {
        this.protocols = protocols;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        // Reflection passes null for calls with no arguments, and an empty array keeps the length
        // checks below from failing.
        if (args == null) args = new Object[0];
        if (name.equals("supports") && returnType == boolean.class) {
            return true;
        } else if (name.equals("unsupported") && returnType == void.class) {
            unsupported = true;
            return null;
        } else if (name.equals("protocols") && args.length == 0) {
            return protocols;
        } else if (name.equals("select") && returnType == String.class && args.length == 1 && args[0] instanceof List) {
            for (Object peerProtocol : (List<?>) args[0]) {
                // The argument list's order wins: with [h2, http/1.1] passed in and only
                // [http/1.1] offered, the result is http/1.1.
                if (protocols.contains(peerProtocol)) return selected = (String) peerProtocol;
            }
            // With no overlap, the first offered protocol is chosen, so an empty protocols list
            // throws here.
            return selected = protocols.get(0);
        } else if (name.equals("selected") && args.length == 1) {
            selected = (String) args[0];
            return null;
        }
        // Other calls are forwarded to this handler object.
        return method.invoke(this, args);
    }

    public static boolean isUnsupported(ProtocolNegotiator negotiator) {
        return negotiator.unsupported;
    }

    public static String getSelected(ProtocolNegotiator negotiator) {
        return negotiator.selected;
    }
}
