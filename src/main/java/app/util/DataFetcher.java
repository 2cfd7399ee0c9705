/*
 * Contract for writing values of one type and fetching them by string id, with the type exposed at
 * run time.
 */
package app.util;

import java.io.IOException;

public interface DataFetcher<T> {

    void writeData(T data) throws IOException;

    T fetchData(String id) throws IllegalArgumentException;

    Class<T> getDataClass();
}
