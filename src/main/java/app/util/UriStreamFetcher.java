/*
 * Opens an InputStream for a local Uri through a StreamResolver and hands it to a callback. The
 * create factory assembles the resolver from the ServiceLocator's stream factory and array pool, a
 * UriQuerier and the context's ContentResolver; the two shortcuts differ only in which querier
 * they pass. subscribe opens the stream and keeps it in a field, and execute later closes that
 * same stream, so execute has an effect only after a successful subscribe.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A data fetcher that retrieves an input stream for local Uri.
 */
public class UriStreamFetcher implements CancellableRequest<InputStream> {
  public static final String TAG;

  public final Uri uri;

  public final StreamResolver resolver;

  /**
   * Set by subscribe and closed by execute.
   */
  public InputStream stream;

  static {
    short seed = (short) (XorShiftState.seedValue() ^ 0xffff9065);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(ch);
      codes[i] = category.decodeValue(seed + seed + seed + i + category.encodeValue(ch));
      i++;
    }
    TAG = new String(codes, 0, i);
  }

  public static UriStreamFetcher createLegacy(Context context, Uri uri) {
    return create(context, uri, new ThumbnailCursorProvider(context.getContentResolver()));
  }

  public static UriStreamFetcher createDefault(Context context, Uri uri) {
    return create(context, uri, new ThumbnailLoader(context.getContentResolver()));
  }

  public static UriStreamFetcher create(Context context, Uri uri, UriQuerier factory) {
    ArrayPool arrayPool = ServiceLocator.getInstance(context).getArrayPool();
    StreamResolver resolver =
        new StreamResolver(
            ServiceLocator.getInstance(context).getStreamFactory().getFactory(),
            factory,
            arrayPool,
            context.getContentResolver());
    return new UriStreamFetcher(uri, resolver);
  }

  public UriStreamFetcher(Uri uri, StreamResolver resolver) {
    this.uri = uri;
    this.resolver = resolver;
  }

  @Override
  public void subscribe(LoadPriority priority, ResultCallback9<? super InputStream> ri) {
    try {
      stream = openStream();
    } catch (FileNotFoundException e) {
      short seed = (short) (RandomBits.getSeed() ^ 0x1507);
      short offset = (short) (RandomBits.getSeed() ^ 0x26b1);
      // decode the log tag
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        Utf8Category category = Utf8Category.kindOf(ch);
        codes[i] = category.decodeValue(seed + i + category.encodeValue(ch) + offset);
        i++;
      }
      String logTag = new String(codes, 0, i);

      // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for the
      // tag.
      if (Log.isLoggable(logTag, 3)) {
        Log.d(logTag, AppUtils.decodeMasked("", (short) (SeedProvider.seedValue() ^ 0xffffc807)), e);
      }

      // Returning here keeps onResult from also being called after the error.
      ri.onError(e);
      return;
    }

    ri.onResult(stream);
  }

  private InputStream openStream() throws FileNotFoundException {
    InputStream inputStream = resolver.openInputStream(uri);
    // The length is looked up only when a stream was opened; -1 means no known length.
    int length = inputStream != null ? resolver.getLength(uri) : -1;
    // A known length wraps the stream in PrefixedInputStream; otherwise the raw stream is
    // returned, which may be null.
    return length != -1 ? new PrefixedInputStream(inputStream, length) : inputStream;
  }


  @Override
  public void execute() {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        // Ignored.
      }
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
