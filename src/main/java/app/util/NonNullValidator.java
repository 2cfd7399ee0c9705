package app.util;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

/**
 * Looks at a single value that represents a method parameter and verifies it isn't {@code null}.
 */
public final class NonNullValidator extends TypeAdapter2<Object> {

    public final Method method;
    public final int parameterIndex;

    public NonNullValidator(Method method, int parameterIndex) {
        this.method = method;
        this.parameterIndex = parameterIndex;
    }

    @Override public void write(FormRequestBuilder out, @Nullable Object value) {
        if (value == null) {
            throw ParameterException.create(
                method, parameterIndex, CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xffff81a6), (short) (SeedProvider.seedValue() ^ 0xffffbdb0)), new Object[0]);
        }
        out.setRelativeUrl(value);
    }
}
