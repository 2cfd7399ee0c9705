/*
 * FileOpener for raw byte streams: open returns a new FileInputStream for a file, and close simply
 * closes the stream it is given.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileInputStreamOpener2 implements FileOpener<InputStream> {
    @Override
    public InputStream open(File file) throws FileNotFoundException {
        // FileInputStream throws FileNotFoundException when the file is missing, is a directory or
        // cannot be read.
        return new FileInputStream(file);
    }

    @Override
    public void close(InputStream stream) throws IOException {
        stream.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        // Reports InputStream as the type that open produces.
        return InputStream.class;
    }
}
