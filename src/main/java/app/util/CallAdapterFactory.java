package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Makes the {@link CallAdapter} for a service method's return type, or null if it can't. */
public abstract class CallAdapterFactory {

    public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        return ParameterException.getParameterUpperBound(index, type);
    }

    public static Class<?> getRawType(Type type) {
        return ParameterException.getRawType(type);
    }
}
