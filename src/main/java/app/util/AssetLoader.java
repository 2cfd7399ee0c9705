/*
 * Loads one asset for a request. subscribe opens the data with the subclass's openData, keeps it
 * in the data field and passes it to the callback, or passes the IOException instead. execute
 * later closes whatever was kept, so it only has an effect after a successful subscribe.
 */
package app.util;

import android.content.res.AssetManager;
import java.io.IOException;

/** Opens an asset's data when a load starts and closes it when the load is done. */
public abstract class AssetLoader<T> implements CancellableRequest<T> {
    public final String assetPath;
    public final AssetManager assetManager;
    public T data;

    public AssetLoader(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void subscribe(LoadPriority priority, ResultCallback9<? super T> callback) {
        try {
            data = openData(assetManager, assetPath);
        } catch (IOException e) {
            callback.onError(e);
            return;
        }
        callback.onResult(data);
    }

    @Override
    public void execute() {
        // Null when subscribe failed or never ran, so there is nothing to close.
        if (data == null) {
            return;
        }
        try {
            closeData(data);
        } catch (IOException e) {
            // Closing failed: nothing more to do.
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public PriorityLevel getCallInfo() {
        // Assets are reported as a local source.
        return PriorityLevel.LOCAL;
    }

    @Override
    public Class<T> getValueType() {
        return getDataClass();
    }

    public abstract T openData(AssetManager assetManager, String path) throws IOException;

    public abstract void closeData(T data) throws IOException;

    public abstract Class<T> getDataClass();
}
