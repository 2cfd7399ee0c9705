package app.util;

import java.lang.reflect.Field;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** Platform base of the TLS variants: finds the trust manager behind a socket factory by reading its fields. */
public class VersionInfo3 {

    /** The trust manager {@code factory} was built with, or null where this platform can't tell. */
    public X509TrustManager findTrustManager(SSLSocketFactory factory) {
        return null;
    }

    /** Value of the field {@code fieldName} of {@code instance} (declared by its class or a superclass), if it is a {@code fieldType}. */
    public static <T> T readFieldOrNull(Object instance, Class<T> fieldType, String fieldName) {
        for (Class<?> c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(instance);
                return fieldType.isInstance(value) ? fieldType.cast(value) : null;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }
}
