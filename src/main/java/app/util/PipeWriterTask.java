package app.util;

import java.io.IOException;
import java.io.PipedOutputStream;

/** Writes a source's content into a pipe and closes the pipe afterwards. */
public class PipeWriterTask implements Runnable {
    public final ContentSource source;
    public final DataTransferHandler writer;
    public final PipedOutputStream pipe;
    public PipeWriterTask(ContentSource source,
                          DataTransferHandler writer,
                          PipedOutputStream pipe) {
        this.source = source;
        this.writer = writer;
        this.pipe = pipe;
    }

    @Override
    public void run() {
        try {
            writer.writeData(ContentSource.getContent(source),
                ContentSource.getName(source), pipe);
        } catch (IOException e) {
            // Write failures are ignored; the pipe is closed either way.
        } finally {
            try {
                pipe.close();
            } catch (IOException e) {
            }
        }
    }
}
