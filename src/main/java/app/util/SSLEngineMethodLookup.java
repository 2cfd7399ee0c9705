/*
 * Privileged action that looks up a public no-argument method on SSLEngine by name and returns the
 * Method. When the running platform lacks that method, getMethod throws NoSuchMethodException and
 * run passes it on.
 */
package app.util;

import java.lang.reflect.Method;
import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;

public class SSLEngineMethodLookup implements PrivilegedExceptionAction<Method> {
    @Override
    public Method run() throws Exception {
        Class<SSLEngine> cls = SSLEngine.class;
        Class[] clsArr = new Class[0];
        return cls.getMethod(ApkPathResolver.decodeTextWithKey("", (short) (RandomBits.getSeed() ^ 0x34a7),
                (short) (RandomBits.getSeed() ^ 0x1543)), clsArr);
    }
}
