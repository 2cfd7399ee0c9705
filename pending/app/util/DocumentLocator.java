package app.util;

/** The locator of a document handed to a document handler when the document starts. */
public interface DocumentLocator extends ByteBuffer2 {
}
