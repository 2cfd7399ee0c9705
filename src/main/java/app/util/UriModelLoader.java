/*
 * Model loader for Uri models that accepts them only on Android 10 and later and only when
 * UriUtils.isSpecialHost agrees. For each accepted URI it pairs a UriFetcher built from the URI
 * with a MediaFetcher that receives the context, both inner loaders, the requested size, the
 * options and the data type.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * {@link DataLoader} for {@link Uri}s。
 *
 * @param <DataT> 返回的资源的数据类型。
 */
public final class UriModelLoader<DataT> implements ModelLoader<Uri, DataT> {
    // uri的上下文
    public final Context context;
    // 文件加载器
    public final ModelLoader<File, DataT> fileLoader;
    // uri加载器
    public final ModelLoader<Uri, DataT> uriLoader;
    // 数据类型
    public final Class<DataT> dataClass;

    public UriModelLoader(Context context, ModelLoader<File, DataT> fileLoader, ModelLoader<Uri, DataT> uriLoader, Class<DataT> dataClass) {
        // Stores the application context instead of the caller's, so a short-lived context such as
        // an Activity is not kept alive by this loader.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoaderEntry<DataT> buildLoadData(Uri uri, int width, int height, Options options) {
        return new LoaderEntry<>(
                new UriFetcher(uri),
                new MediaFetcher(context, fileLoader, uriLoader, uri, width, height, options, dataClass)
        );
    }

    @Override
    public boolean handles(Uri uri) {
        // Below API 29 every URI is refused without checking its host.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && UriUtils.isSpecialHost(uri);
    }

}
