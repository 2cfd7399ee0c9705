/*
 * Connects media-session transport callbacks to a target object, passing each request to
 * TransportControlsHelper along with the target. Plain transport commands (play, pause, stop,
 * skip, seek, rewind, custom actions, commands, queue skips) go straight to the helper. Richer
 * requests, such as media-id and URI requests, repeat, shuffle and captioning changes and queue
 * inserts, are packed into a fresh Bundle under keys built at run time. They are then funnelled
 * through onPlayFromSearch with an action name also built at run time. onPlayFromSearch first
 * notifies MediaSessionController and then forwards to the target, so every funnelled request
 * reaches both.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

public class CallbackBridge extends SessionCallback2 {
    /**
     * Receives every TransportControlsHelper call; it is fixed at construction, and the bridge
     * never checks it for null.
     */
    public final Object target;

    public CallbackBridge(Object target) {
        this.target = target;
    }

    @Override
    public void onPlay() {
        TransportControlsHelper.play(this.target);
    }

    @Override
    public void onPause() {
        TransportControlsHelper.pause(this.target);
    }

    @Override
    public void onFastForward() {
        // The key is read from ScrambleSeed on every call, and the short cast keeps only the low
        // 16 bits of the XOR result.
        short key = (short) (ScrambleSeed.getKeyValue() ^ 0xffff9f4c);
        // The array is sized by the literal's char count, which is never smaller than its
        // code-point count, so it always has room; only the first i slots are used when building
        // the String.
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // Each code point is turned into a value by its own GlyphCodec, reduced by the key
            // XORed with the position, and turned back, so the same character decodes differently
            // at different positions.
            decoded[i] = codec.fromValue(codec.toValue(codePoint) - (key ^ i));
            i++;
        }
        // Fast-forward does not go to the target directly; it is routed through onPlayFromSearch
        // with null extras so MediaSessionController sees it as well.
        onPlayFromSearch(new String(decoded, 0, i), null);
    }

    @Override
    public void onPrepare() {
        TransportControlsHelper.prepare(this.target);
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle bundle) {
        // The media id and the caller's bundle are nested into this new Bundle, which becomes the
        // extras of the funnelled request.
        Bundle args = new Bundle();
        short key = (short) (MaskSource.getKeyValue() ^ 0xffff8f33);
        short shift = (short) (MaskSource.getKeyValue() ^ 0xffffc531);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // Multiplication binds tighter than XOR, so the offset is (i * shift) ^ key and grows
            // with the position before the key is mixed in.
            decoded[i] = codec.fromValue(codec.toValue(codePoint) - (i * shift ^ key));
            i++;
        }
        args.putString(new String(decoded, 0, i), mediaId);
        args.putBundle(StringDecoderC.decodeKeyedPair("",
                (short) (SaltSource.getKeyValue() ^ 0xffffc2c1), (short) (SaltSource.getKeyValue() ^ 0xffffa429)), bundle);
        // The action name comes from StringUnmasker with a key derived from CipherSeed, so this
        // request reaches the target as a search request with the packed extras.
        onPlayFromSearch(StringUnmasker.unmask("",
                (short) (CipherSeed.getKeyValue() ^ 0xffffb0cc)), args);
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle bundle) {
        // Same packing as onPrepareFromMediaId, but every key and the action name come from
        // StringDescrambler and StringDecipher helpers rather than inline loops.
        Bundle args = new Bundle();
        args.putString(StringDescrambler.descramble("",
                (short) (CipherSeed.getKeyValue() ^ 0xffffb73f)), mediaId);
        args.putBundle(StringDescrambler.unshuffle("",
                (short) (MaskSource.getKeyValue() ^ 0xffff9658)), bundle);
        onPlayFromSearch(StringDecipher.decipher("",
                (short) (SaltSource.getKeyValue() ^ 0xffffc596)), args);
    }

    @Override
    public void onPlayFromSearch(String action, Bundle bundle) {
        // The controller is notified before the target; if handleSessionEvent throws, the target
        // never receives the request.
        MediaSessionController.handleSessionEvent(action, bundle);
        TransportControlsHelper.playFromSearch(this.target, action, bundle);
    }

    @Override
    public void onPlayFromUri(Uri uri, Bundle bundle) {
        // A null or empty URI is rejected before any Bundle is built, with a message built by the
        // loop below.
        if (uri == null || Uri.EMPTY.equals(uri)) {
            short key = (short) (ShiftSource.getKeyValue() ^ 0xffffb447);
            short shift = (short) (ShiftSource.getKeyValue() ^ 0xffff824c);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // The table entry is picked cyclically by i % table.length; because + binds
                // tighter than ^, the offset is table[...] ^ ((i * shift) + key).
                decoded[i] = codec.fromValue(value - (table[i % table.length] ^ i * shift + key));
                i++;
            }
            String message = new String(decoded, 0, i);
            throw new IllegalArgumentException(message);
        }
        // A valid URI is stored as a Parcelable next to the caller's bundle, and both travel as
        // extras of the funnelled request.
        Bundle args = new Bundle();
        args.putParcelable(StringDecoderC.decodeShiftedPair("",
                (short) (OffsetKey.getKeyValue() ^ 0x117b), (short) (OffsetKey.getKeyValue() ^ 0x5f4a)), uri);
        args.putBundle(StringKeyDecoder.decodeKeyPair("",
                (short) (XorBase.getKeyValue() ^ 0xffffaf94), (short) (XorBase.getKeyValue() ^ 0xfffff33b)), bundle);
        short key = (short) (ShiftSource.getKeyValue() ^ 0xffffcfbf);
        short shift = (short) (ShiftSource.getKeyValue() ^ 0xfffffbd6);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // The offset grows by one per position: key + i, plus a constant shift.
            decoded[i] = codec.fromValue(codec.toValue(codePoint) - (key + i) - shift);
            i++;
        }
        onPlayFromSearch(new String(decoded, 0, i), args);
    }

    @Override
    public void onPrepareFromUri(Uri uri, Bundle bundle) {
        Bundle args = new Bundle();
        args.putParcelable(StringUnmasker.unscramble("",
                (short) (CipherSeed.getKeyValue() ^ 0xffffab1c)), uri);
        short key = (short) (SaltSource.getKeyValue() ^ 0xffff93de);
        short shift = (short) (SaltSource.getKeyValue() ^ 0xffffc11d);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // Unlike most loops here, this one adds the key, position and shift to each value
            // instead of subtracting them.
            decoded[i] = codec.fromValue(key + i + codec.toValue(codePoint) + shift);
            i++;
        }
        args.putBundle(new String(decoded, 0, i), bundle);
        // A second, independent loop builds the action name with its own CipherSeed key.
        short actionKey = (short) (CipherSeed.getKeyValue() ^ 0xffffc68a);
        int[] actionCodes = new int["".length()];
        CodePointReader actionReader = new CodePointReader("");
        int j = 0;
        while (actionReader.hasMore()) {
            int codePoint = actionReader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            actionCodes[j] = codec.fromValue(actionKey + j + codec.toValue(codePoint));
            j++;
        }
        onPlayFromSearch(new String(actionCodes, 0, j), args);
    }

    @Override
    public void onSkipToNext() {
        TransportControlsHelper.skipToNext(this.target);
    }

    @Override
    public void onSkipToPrevious() {
        TransportControlsHelper.skipToPrevious(this.target);
    }

    @Override
    public void onStop() {
        TransportControlsHelper.stop(this.target);
    }

    @Override
    public void onSeekTo(long position) {
        TransportControlsHelper.seekTo(this.target, position);
    }

    @Override
    public void onSetRepeatMode(int mode) {
        Bundle bundle = new Bundle();
        // The repeat mode is stored as an int under a built key, so the receiver reads it from the
        // extras rather than from a parameter.
        bundle.putInt(StringKeyDecoder.decodeKeyPair("",
                (short) (OffsetKey.getKeyValue() ^ 0x45e5), (short) (OffsetKey.getKeyValue() ^ 0x4530)), mode);
        short key = (short) (CipherSeed.getKeyValue() ^ 0xffffb2cf);
        short shift = (short) (CipherSeed.getKeyValue() ^ 0xffff95f8);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            decoded[i] = codec.fromValue(codec.toValue(codePoint) - (key + i) - shift);
            i++;
        }
        onPlayFromSearch(new String(decoded, 0, i), bundle);
    }

    @Override
    public void onCustomAction(String action, Bundle bundle) {
        TransportControlsHelper.sendCustomAction(this.target, action, bundle);
    }

    @Override
    public void onCommand(String command, Bundle bundle) {
        TransportControlsHelper.sendCommand(this.target, command, bundle);
    }

    @Override
    public void onSkipToQueueItem(long id) {
        TransportControlsHelper.skipToQueueItem(this.target, id);
    }

    @Override
    public void onAddQueueItem(MediaRating rating) {
        // Only the rating's value is forwarded, or null when no rating was given.
        TransportControlsHelper.addQueueItem(this.target, rating != null ? rating.getRatingValue() : null);
    }

    @Override
    public void onAddQueueItemAt(MediaRating rating, Bundle bundle) {
        Bundle args = new Bundle();
        short key = (short) (MaskSource.getKeyValue() ^ 0xffffbb54);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // key + key + key is computed in int arithmetic, so the offset is three times the key
            // plus the position.
            decoded[i] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + i));
            i++;
        }
        args.putParcelable(new String(decoded, 0, i), rating);
        short extrasKey = (short) (ScrambleSeed.getKeyValue() ^ 0xffffe1c7);
        int[] extrasCodes = new int["".length()];
        CodePointReader extrasReader = new CodePointReader("");
        int j = 0;
        while (extrasReader.hasMore()) {
            int codePoint = extrasReader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            extrasCodes[j] = codec.fromValue(codec.toValue(codePoint) - (extrasKey + j));
            j++;
        }
        args.putBundle(new String(extrasCodes, 0, j), bundle);
        onPlayFromSearch(StringDecoderC.decodeShiftedPair("",
                (short) (CipherSeed.getKeyValue() ^ 0xffff8b9e), (short) (CipherSeed.getKeyValue() ^ 0xffffedbd)), args);
    }

    @Override
    public void onRewind() {
        TransportControlsHelper.rewind(this.target);
    }

    @Override
    public void onSetShuffleMode(int mode) {
        Bundle bundle = new Bundle();
        // The shuffle mode travels the same way as the repeat mode: an int in a fresh Bundle under
        // a built key.
        bundle.putInt(StringUnmasker.unmaskWithPair("",
                (short) (MaskSource.getKeyValue() ^ 0xffffebb8), (short) (MaskSource.getKeyValue() ^ 0xffff8d50)), mode);
        short key = (short) (MaskSource.getKeyValue() ^ 0xffffd56e);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            decoded[i] = codec.fromValue(codec.toValue(codePoint) - (key ^ i));
            i++;
        }
        onPlayFromSearch(new String(decoded, 0, i), bundle);
    }

    @Override
    public void onSetCaptioningEnabled(boolean enabled) {
        Bundle bundle = new Bundle();
        // The captioning flag is stored as a boolean, and the request goes out under a restored
        // action name.
        bundle.putBoolean(StringKeyDecoder.decodePair("",
                (short) (KeyProviderE.getKeyValue() ^ 0x479a), (short) (KeyProviderE.getKeyValue() ^ 0x74e0)), enabled);
        onPlayFromSearch(StringRestorer.restore("",
                (short) (ShiftSource.getKeyValue() ^ 0xffffaa89)), bundle);
    }

    @Override
    public void onPrepareFromRequest(ParcelableText text, Bundle bundle) {
        // This repeats onPlayFromSearch's two calls using the request's title as the action, so
        // text must not be null.
        MediaSessionController.handleSessionEvent(text.getTitle(), bundle);
        TransportControlsHelper.playFromSearch(this.target, text.getTitle(), bundle);
    }
}
