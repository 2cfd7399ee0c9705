/*
 * Sink that accepts primitives, strings with or without a charset, whole or partial byte arrays,
 * and buffers. Every method returns a PrimitiveSink, so calls can be chained.
 */
package app.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public interface PrimitiveSink {
    PrimitiveSink putBoolean(boolean z);

    PrimitiveSink putByte(byte b);

    PrimitiveSink putBytes(byte[] bArr);

    PrimitiveSink putBytesRange(byte[] bArr, int i, int i2);

    PrimitiveSink putBuffer(ByteBuffer byteBuffer);

    PrimitiveSink putChar(char c);

    PrimitiveSink putDouble(double d);

    PrimitiveSink putFloat(float f);

    PrimitiveSink putInt(int i);

    PrimitiveSink putLong(long j);

    PrimitiveSink putShort(short s);

    PrimitiveSink putString(CharSequence charSequence);

    PrimitiveSink putStringCharset(CharSequence charSequence, Charset charset);
}
