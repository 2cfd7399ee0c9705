package app.util;

/** A scaling strategy that rounds to powers of two. */
public abstract class OpenGLStateHelper extends ColorSpaceOption {
    public abstract DecodeMode getDecodeMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
