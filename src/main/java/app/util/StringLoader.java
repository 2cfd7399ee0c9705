/*
 * Adapts a string model to a wrapped Uri loader. parseUri turns the string into a Uri, and
 * buildLoadData passes it on only when the wrapped loader accepts it.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;
import java.io.File;

/** Loads a string model as a {@link Uri}: a path starting with a separator is a file. */
public class StringLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public StringLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public LoaderEntry<Data> buildLoadData(String model, int width, int height, Options options) {
        Uri uri = parseUri(model);
        // Returns null for an empty or null model, or for a Uri that the wrapped loader declines.
        return uri == null || !uriLoader.handles(uri) ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(String model) {
        // Accepts every string, so any rejection happens later in buildLoadData.
        return true;
    }

    public static Uri parseUri(String model) {
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        if (model.charAt(0) == File.separatorChar) {
            return Uri.fromFile(new File(model));
        }
        Uri uri = Uri.parse(model);
        return uri.getScheme() == null ? Uri.fromFile(new File(model)) : uri;
    }
}
