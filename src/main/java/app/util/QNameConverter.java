/*
 * Base class for converters that check whether an object can become a QName and then convert it.
 * unwrap returns the inner value of a QNameWrapper and returns any other object, including null,
 * unchanged.
 */
package app.util;

import javax.xml.namespace.QName;

public abstract class QNameConverter {

    public abstract boolean canConvert(Object object);

    public abstract QName toQName(Object object);

    public static Object unwrap(Object object) {
        if (object instanceof QNameWrapper) {
            QNameWrapper wrapper = (QNameWrapper) object;
            return wrapper.getValue();
        }
        return object;
    }
}
