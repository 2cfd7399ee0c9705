/*
 * Abstract consumer of a JsonReader, with a mutable static instance slot.
 */
package app.util;

import java.io.IOException;

public abstract class Renderer {
    public static Renderer instance;

    public abstract void process(JsonReader reader) throws IOException;
}
