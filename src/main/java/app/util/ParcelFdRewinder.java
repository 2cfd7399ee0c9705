package app.util;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

/**
 * Wraps a ParcelFileDescriptor and seeks its file descriptor back to the start before returning it.
 */
public final class ParcelFdRewinder {

  public final ParcelFileDescriptor descriptor;

  public ParcelFdRewinder(ParcelFileDescriptor pfd) {
    this.descriptor = pfd;
  }

  public ParcelFileDescriptor rewind() throws IOException {
    try {
      java.io.FileDescriptor fd = descriptor.getFileDescriptor();
      Os.lseek(fd, 0, OsConstants.SEEK_SET);
    } catch (ErrnoException e) {
      throw new IOException(e);
    }
    return descriptor;
  }
}
