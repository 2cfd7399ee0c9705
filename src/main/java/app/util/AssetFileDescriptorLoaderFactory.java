/*
 * Supplies a loader that accepts String models by wrapping the registry's
 * Uri-to-AssetFileDescriptor loader in a StringLoader, and reset holds no state.
 */
package app.util;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

public final class AssetFileDescriptorLoaderFactory implements Resolver4<String, AssetFileDescriptor> {
    @Override // app.util.Resolver4
    public void reset() {
    }

    @Override // app.util.Resolver4
    public ModelLoader<String, AssetFileDescriptor> resolve(RegistryHandle multiModelLoaderFactory) {
        return new StringLoader<>(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
    }
}
