/*
 * Fetches a Cloud Storage object as a stream for a load request. subscribe asks the reference for
 * a stream task; on success the stream is kept and handed to the callback, and a failure goes
 * through FailureForwarder3. execute closes the kept stream afterwards, and cancel does nothing,
 * so a fetch already under way runs to its end.
 */
package app.util;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import java.io.IOException;
import java.io.InputStream;

/** Fetches a Cloud Storage object as a stream; closes it when the load is done. */
public class TaskSource implements CancellableRequest<InputStream> {
    public final StorageReference reference;
    public Task<InputStream> streamTask;
    public InputStream stream;

    public TaskSource(StorageReference reference) {
        this.reference = reference;
    }

    @Override
    public void subscribe(LoadPriority priority, ResultCallback9<? super InputStream> callback) {
        // The task is kept in a field, but nothing here reads it again.
        streamTask = reference.getStream();
        streamTask.addOnSuccessListener(result -> {
            stream = result;
            callback.onResult(result);
        }).addOnFailureListener(new FailureForwarder3(this, callback));
    }

    @Override
    public void execute() {
        // Null until the stream task succeeds, so calling this before then does nothing.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            // Cleared after closing, so a second call is a no-op; an IOException from close is
            // dropped.
            stream = null;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getValueType() {
        return InputStream.class;
    }

    @Override
    public PriorityLevel getCallInfo() {
        return PriorityLevel.NORMAL;
    }
}
