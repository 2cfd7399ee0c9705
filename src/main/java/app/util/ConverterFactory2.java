package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * 定义创建转换类的工厂方法
 */
public abstract class ConverterFactory2 {

    /**
     * Returns a {@link ResponseConverter} for converting a response body to {@code type}, or
     * null if {@code type} cannot be handled by this factory.
     */
    public @Nullable ResponseConverter<ContentBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit client) {
        return null;
    }

    /**
     * Returns a {@link ResponseConverter} for converting {@code type} to a request body, or
     * null if {@code type} cannot be handled by this factory.
     *请求体需要我们转换的
     */
    public @Nullable ResponseConverter<?, RequestContent> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit client) {
        return null;
    }

    /**
     * Returns a {@link ResponseConverter} for converting {@code type} to a {@link String}, or null
     * if {@code type} cannot be handled by this factory.
     * 转换成字符串
     */
    public @Nullable ResponseConverter<?, String> stringConverter(
            Type type, Annotation[] annotations, Retrofit client) {
       return null;
    }

    /**
     * Extract the upper bound of the generic parameter at {@code index} from {@code type}.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        return TypeUtils.getParameterUpperBound(index, type);
    }

    /**
     * Extract the raw class type from {@code type}.
     */
    public static Class<?> getRawType(Type type) {
        return  TypeUtils.getRawType(type);
    }
}
