package app.util;

import java.io.IOException;

/** How a JSON number is read when its Java type is only Object or Number. */
public interface NumberStrategy {

    Number readNumber(JsonReader in) throws IOException;
}
