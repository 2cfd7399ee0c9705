package app.util;

import java.io.File;

/**
 * Converts File data to a Resource {@link File} containing that data.
 */
public class FileResourceFetcher implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(File source, Options options) {
        return true;
    }

    @Override
    public Recyclable<File> decode(File raw, int width, int height, Options options) {
        return new FileResource(raw);
    }
}
