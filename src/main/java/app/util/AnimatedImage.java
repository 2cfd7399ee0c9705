package app.util;

import java.nio.ByteBuffer;

/** An animated image held as its encoded bytes. */
public interface AnimatedImage {
    ByteBuffer getBuffer();
}
