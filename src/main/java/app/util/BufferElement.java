package app.util;

/** A write buffer: bytes written into it, read out by the transport. */
public interface BufferElement {
    void write(byte[] src, int offset, int length);

    void write(byte b);

    int writableBytes();

    int readableBytes();

    void release();
}
