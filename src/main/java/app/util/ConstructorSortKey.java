package app.util;

import java.lang.reflect.Constructor;
import java.util.Arrays;

/** Whether a constructor takes a message, so that exceptions are preferably made with one. */
public final class ConstructorSortKey implements Function5<Constructor<?>, Boolean> {
    @Override
    public Boolean apply(Constructor<?> constructor) {
        return Arrays.asList(constructor.getParameterTypes()).contains(String.class);
    }
}
