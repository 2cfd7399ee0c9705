package app.util;

/** Hands out write buffers of a requested size. */
public interface ElementProvider {
    BufferElement getElement(int length);
}
