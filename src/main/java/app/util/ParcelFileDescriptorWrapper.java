package app.util;

import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorWrapper extends FileModelLoaderFactory<ParcelFileDescriptor> {
   public ParcelFileDescriptorWrapper() {
      super(new ParcelFileDescriptorOpener());
   }
}
