package app.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens {@code java.net.HttpURLConnection} instances for a given url. */
public interface ConnectionOpener {
  HttpURLConnection openConnection(URL url) throws IOException;
}
