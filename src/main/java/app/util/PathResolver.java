package app.util;

import java.io.File;
import java.net.URLConnection;

/** Tells the content type of a file; the default one guesses it from the file name's extension. */
public abstract class PathResolver {
    private static PathResolver defaultResolver;

    public abstract String resolvePath(File file);

    public static synchronized PathResolver getDefault() {
        if (defaultResolver == null) {
            defaultResolver = new PathResolver() {
                @Override
                public String resolvePath(File file) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    return type != null ? type : "application/octet-stream";
                }
            };
        }
        return defaultResolver;
    }
}
