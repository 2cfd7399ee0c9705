/*
 * A pass-through codec: wrap and wrapInput return the given streams unchanged, the encoding name
 * is decoded on each call, and INSTANCE is the shared instance.
 */
package app.util;

import java.io.InputStream;
import java.io.OutputStream;

public final class IdentityStreamCodec implements CompositeCallbacks {
    public static final CompositeCallbacks INSTANCE = new IdentityStreamCodec();

    @Override
    public String getEncodingName() {
        return JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ 0xffffa846));
    }

    @Override // app.util.CompositeCallbacks
    public OutputStream wrap(OutputStream outputStream) {
        return outputStream;
    }

    @Override // app.util.CompositeCallbacks
    public InputStream wrapInput(InputStream inputStream) {
        return inputStream;
    }
}
