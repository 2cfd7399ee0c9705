/*
 * IOException subclass with no fields, methods or constructors of its own.
 */
package app.util;

import java.io.IOException;

public final class StreamIoException extends IOException {}
