/*
 * PrivilegedExceptionAction that looks up a public no-argument SSLSocket method by a decoded name;
 * a NoSuchMethodException from getMethod passes out of run.
 */
package app.util;

import java.lang.reflect.Method;
import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLSocket;

public class SslSocketMethodLookup implements PrivilegedExceptionAction<Method> {
    @Override
    public Method run() throws Exception {
        return SSLSocket.class.getMethod(AppUtils.decodeStringOffset("", (short)(MersenneTwister.getSeedInt() ^ 0xFFFF9016)), (Class<?>[])new Class[0]);
    }
}
