/*
 * Turns an Android resource id into an android.resource Uri and hands that Uri to another loader,
 * which builds the actual load data.
 */
package app.util;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

/** Loads a resource id as the resource's {@link Uri}. */
public class ResourceIdLoader<Data> implements ModelLoader<Integer, Data> {
    public final ModelLoader<Uri, Data> uriLoader;
    public final Resources resources;

    public ResourceIdLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public LoaderEntry<Data> buildLoadData(Integer model, int width, int height, Options options) {
        Uri uri = getResourceUri(model);
        // An id that does not resolve gives null, meaning there is no load data, instead of an
        // exception.
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    public Uri getResourceUri(Integer model) {
        try {
            return new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(resources.getResourcePackageName(model))
                    .appendPath(resources.getResourceTypeName(model))
                    .appendPath(resources.getResourceEntryName(model))
                    .build();
        } catch (Resources.NotFoundException e) {
            // Any of the three lookups can throw NotFoundException for an unknown id; all of them
            // end here as null.
            return null;
        }
    }

    @Override
    public boolean handles(Integer model) {
        // Every Integer is accepted here; ids that do not exist are caught later when the Uri is
        // built.
        return true;
    }
}
