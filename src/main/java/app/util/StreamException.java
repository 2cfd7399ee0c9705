/*
 * IOException subclass with a no-argument constructor, a message constructor and a fixed
 * serialVersionUID for serialization.
 */
package app.util;

import java.io.IOException;

public class StreamException extends IOException {
    public static final long serialVersionUID = -6695054834342951930L;
    
    public StreamException() {
        super();
    }
    
    public StreamException(String message) {
        super(message);
    }
}
