package app.util;

import java.io.IOException;

/** Converts a value to another type: a response body to an object, an object to a request body or a string. */
public interface ResponseConverter<F, T> {

    T convert(F value) throws IOException;
}
