/*
 * Loads one value from a content provider URI through the subclass's openData and hands either the
 * value or the open failure to a callback. subscribe() stores the opened value in the data field.
 * execute() later reads that field back and passes it to closeData, so it has nothing to close
 * until a subscribe has succeeded. A text constant is built once at class load from a seed-derived
 * key, and priority is always reported as normal.
 */
package app.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Data loader for content from a content provider.
 *
 * @param <T> The type of data that the loader loads.
 */
public abstract class ContentDataFetcher<T> implements CancellableRequest<T> {
    public static final String DECODED_TEXT;
    public final ContentResolver resolver;
    public final Uri uri;
    public T data;

    static {
        // Each output code is the input code plus three times the 16-bit seed-derived key plus the
        // character's position. The count stops at the cursor's end and bounds the String built.
        short key = (short) (SeedGenerator.getSeed() ^ (0x311bd6c5 ^ 0x71d1014f ^ 0xbf355f97));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasMore()) {
            int ch = cursor.nextChar();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromCode(key + key + key + count + mapper.toCode(ch));
            count++;
        }
        DECODED_TEXT = new String(codes, 0, count);
    }

    public ContentDataFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void subscribe(LoadPriority scheduler, ResultCallback9<? super T> callback) {
        try {
            // Only FileNotFoundException from openData is caught here, and the callback receives
            // either onError or onResult, never both.
            data = openData(uri, resolver);
        } catch (FileNotFoundException e) {
            // The log tag is built only on this failure path. The message is built only when debug
            // logging is enabled for that tag.
            short tagKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffc4c2);
            short tagOffset = (short) (MersenneTwister.getSeedInt() ^ 0xffff8b78);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagCount = 0;
            while (tagCursor.hasMore()) {
                int ch = tagCursor.nextChar();
                CharCodec mapper = CharCodec.of(ch);
                // Shifts each code by the tag key, the position and the offset, both keys being
                // 16-bit values taken from the seed.
                tagCodes[tagCount] = mapper.fromCode(tagKey + tagCount + mapper.toCode(ch) + tagOffset);
                tagCount++;
            }
            String tag = new String(tagCodes, 0, tagCount);
            if (Log.isLoggable(tag, Log.DEBUG)) {
                short messageKey = (short) (SeededRandom.nextInt() ^ 0xffffb626);
                int[] messageCodes = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageCount = 0;
                while (messageCursor.hasMore()) {
                    int ch = messageCursor.nextChar();
                    CharCodec mapper = CharCodec.of(ch);
                    messageCodes[messageCount] = mapper.fromCode(messageKey + messageCount + mapper.toCode(ch));
                    messageCount++;
                }
                Log.d(tag, new String(messageCodes, 0, messageCount), e);
            }
            callback.onError(e);
            // Returning here keeps onResult from running after onError.
            return;
        }
        callback.onResult(data);
    }

    /**
     * openData runs synchronously inside subscribe, so there is no pending work to stop.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void execute() {
        // data stays null until a subscribe succeeds, so before that nothing is closed.
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // Ignore.
            }
        }
    }

    @Override public PriorityLevel getCallInfo() {
        return PriorityLevel.NORMAL;
    }

    /**
     * Opens the data from the given {@code uri}.
     *
     * @throws FileNotFoundException If the data cannot be opened.
     */
    public abstract T openData(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    /**
     * Closes the data.
     */
    public abstract void closeData(T data) throws IOException;
}
