/*
 * Makes loaders from String models to ParcelFileDescriptor by wrapping the registry's
 * Uri-to-ParcelFileDescriptor loader in a StringLoader; reset does nothing because the factory
 * holds no state.
 */
package app.util;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class FileDescriptorLoaderFactory implements Resolver4<String, ParcelFileDescriptor> {
    @Override
    public void reset() {
    }

    @Override
    public ModelLoader<String, ParcelFileDescriptor> resolve(RegistryHandle registry) {
        return new StringLoader<>(registry.getLoader(Uri.class, ParcelFileDescriptor.class));
    }
}
