/*
 * Singleton type adapter that writes a ParentedValue to the request builder; a null value writes
 * nothing.
 */
package app.util;

import javax.annotation.Nullable;

public final class ResourceEncoder extends TypeAdapter2<ParentedValue> {
    public static final ResourceEncoder INSTANCE = new ResourceEncoder();

    @Override
    public void write(FormRequestBuilder out, @Nullable ParentedValue value) {
        if (value != null) {
            out.writeValue(value);
        }
    }
}
