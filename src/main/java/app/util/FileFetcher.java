/*
 * Loads a file's data in two steps: subscribe opens it through the opener and passes it to the
 * callback, and execute later closes whatever subscribe opened.
 */
package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a file's data through its opener, and closes it when the load is done. */
public class FileFetcher<Data> implements CancellableRequest<Data> {
    public final File file;
    public final DataFetcherFactory<Data> opener;
    public Data data;

    public FileFetcher(File file, DataFetcherFactory<Data> opener) {
        this.file = file;
        this.opener = opener;
    }

    @Override
    public void subscribe(LoadPriority priority, ResultCallback9<? super Data> callback) {
        // When the file is missing, the callback gets the error and data keeps its earlier value,
        // which is null if nothing was opened.
        try {
            data = opener.open(file);
        } catch (FileNotFoundException e) {
            callback.onError(e);
            return;
        }
        callback.onResult(data);
    }

    @Override
    public void execute() {
        // Null means no open succeeded, so there is nothing to close; a failure while closing is
        // dropped.
        if (data != null) {
            try {
                opener.close(data);
            } catch (IOException e) {
                // Closing failed: nothing more to do.
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<Data> getValueType() {
        return opener.getDataClass();
    }

    @Override
    public PriorityLevel getCallInfo() {
        return PriorityLevel.LOCAL;
    }
}
