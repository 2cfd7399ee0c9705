package app.util;

/** What an exposed output stream's buffer is made for. */
public interface BufferOwner {
}
