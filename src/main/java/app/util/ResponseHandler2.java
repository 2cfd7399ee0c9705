/*
 * Handles request state callbacks by logging the request and response codes under a decoded tag.
 * It then cancels and clears the shared DataUploadReceiver.uploadCheckTimer if one is pending, and
 * logs a decoded status message chosen by response code. Only response code -1 triggers further
 * action, a TrackingService call on API level 26 and above. newRequestId overrides the base method
 * with a decoded string.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.zebra.mdna.dg.DataUploadReceiver;
import com.zebra.mdna.dg.TrackingService;

public class ResponseHandler2 extends ServiceClient {
    public static final String TAG;
    public final Context context;

    static {
        // Both mixers are full ints, but each is XORed with KeyProviderC.key() and then cut to its
        // low 16 bits before use.
        int tagKey = SeedGenerator.getSeed() ^ 0x9d6a0887;
        int tagStep = SeededRandom.nextInt() ^ 0x92f2466b;
        TAG = StringDecoderC.decode("", (short) (KeyProviderC.key() ^ tagKey), (short) (KeyProviderC.key() ^ tagStep));
    }

    /**
     * Keeps the Context for the TrackingService call as well as passing it to the base class.
     */
    public ResponseHandler2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onStateChanged(int requestCode, int responseCode) {
        String decodeWithKeyTable = CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xffffb06b), (short) (SeedProvider.seedValue() ^ 0xffff93e2));
        // The first log line is the decoded prefix, the request code, a decoded separator and the
        // response code.
        StringBuilder sb = new StringBuilder();
        sb.append(decodeWithKeyTable);
        sb.append(requestCode);
        short separatorKey = (short) (XorShiftState.seedValue() ^ 0xffff8e56);
        // Each code point is shifted by a key derived from its position.
        int[] separatorCodes = new int["".length()];
        CodePointIterator separatorReader = new CodePointIterator("");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            separatorCodes[separatorLength] = mapper.fromIndex((separatorKey ^ separatorLength) + mapper.toIndex(codePoint));
            separatorLength++;
        }
        String message = sb.append(new String(separatorCodes, 0, separatorLength)).append(responseCode).toString();
        // The tag is rebuilt on every callback rather than read from TAG.
        short tagKey = (short) (XorShiftState.seedValue() ^ 0xffffb93a);
        int[] tagCodes = new int["".length()];
        CodePointIterator tagReader = new CodePointIterator("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            tagCodes[tagLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (tagKey + tagKey + tagKey + tagLength));
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);
        Logger3.log(tag, message);
        // The timer is a static field on DataUploadReceiver; clearing it after cancel makes later
        // callbacks skip this branch until something sets it again.
        if (DataUploadReceiver.uploadCheckTimer != null) {
            Logger3.log(tag, JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffaf17)) + requestCode);
            DataUploadReceiver.uploadCheckTimer.cancel();
            DataUploadReceiver.uploadCheckTimer = null;
        }
        // One decoded tag serves every status message below.
        String statusTag = StringDecoderC.decodeRememberPrefix("", (short) (KeyProviderC.key() ^ 0xffffa0c4), (short) (KeyProviderC.key() ^ 0xffffc8d1));
        switch (responseCode) {
            // Response codes -100 and 500 fall through to the same message.
            case -100:
            case 500: {
                short messageKey = (short) (SeedProvider.seedValue() ^ 0xffffc2eb);
                int[] messageCodes = new int["".length()];
                CodePointIterator messageReader = new CodePointIterator("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    messageCodes[messageLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (messageKey ^ messageLength));
                    messageLength++;
                }
                Logger3.log(statusTag, new String(messageCodes, 0, messageLength));
                return;
            }
            case -1: {
                short messageKey = (short) (RandomBits.getSeed() ^ 0x1cc3);
                short messageStep = (short) (RandomBits.getSeed() ^ 0x16a);
                int[] messageCodes = new int["".length()];
                CodePointIterator messageReader = new CodePointIterator("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    int charIndex = mapper.toIndex(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Operator precedence makes the offset keys[i] ^ (i * messageStep +
                    // messageKey).
                    messageCodes[messageLength] = mapper.fromIndex(charIndex - (keys[messageLength % keys.length] ^ messageLength * messageStep + messageKey));
                    messageLength++;
                }
                Logger3.log(statusTag, new String(messageCodes, 0, messageLength));
                // The TrackingService report is sent only on API level 26 or higher; on older
                // devices the message is logged and nothing else happens.
                if (Build.VERSION.SDK_INT >= 26) {
                    TrackingService.sendDlrIssueMessageToDTRKCloud(this.context, 3);
                    return;
                }
                return;
            }
            case 1000: {
                short messageKey = (short) (KeyProviderE.key() ^ 0x68de);
                short messageStep = (short) (KeyProviderE.key() ^ 0x1ed2);
                int[] messageCodes = new int["".length()];
                CodePointIterator messageReader = new CodePointIterator("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    messageCodes[messageLength] = mapper.fromIndex(messageKey + messageLength + mapper.toIndex(codePoint) - messageStep);
                    messageLength++;
                }
                Logger3.log(statusTag, new String(messageCodes, 0, messageLength));
                return;
            }
            // Code 900 logs a message decoded by a single call instead of an inline loop.
            case 900:
                Logger3.log(statusTag, ApkPathResolver.decodeTextWithKey("", (short) (SeedGenerator.getSeed() ^ 0xfffff502), (short) (SeedGenerator.getSeed() ^ 0xffffd961)));
                return;
            // Any other response code adds no status line.
            default:
                return;
        }
    }

    @Override
    public String newRequestId() {
        // Each call decodes a fresh string under a key mixed from RandomBits.getSeed().
        return AppUtils.decodeString("", (short) (RandomBits.getSeed() ^ 22916));
    }
}
