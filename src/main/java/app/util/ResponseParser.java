/*
 * Turns an ApiResult's error body into an ApiResponse3 by parsing it as JSON, keeping the outcome
 * in the static lastResult, which each call first resets. When the parsed message matches one
 * fixed string, it is logged and replaced with another; when anything in the parse throws, a
 * fallback response is built from the result's success flag and status message.
 */
package app.util;

public class ResponseParser {
    public static ApiResponse3 lastResult;
    public static final String TAG;

    static {
        int tagKey = SeedValue.get() ^ (0x6ba38223 ^ 0xf951de83);
        TAG = DualKeyDecoder.decode("",
                (short) (SeedProvider.get() ^ (0x47f69f06 ^ 0x40ac142d ^ 0xf8a55172)), (short) (SeedProvider.get() ^ tagKey));
    }

    /**
     * Returns the object left in lastResult, so a later call replaces what earlier callers would
     * read from that field.
     */
    public static ApiResponse3 parseResponse(ApiResult result){
        // decode the log tag
        short tagBase = (short) (SeedProvider.get() ^ 0xffffd5dc);
        short tagStep = (short) (SeedProvider.get() ^ 0xffffcbfa);
        int[] tagCodes = new int["".length()];
        CharIterator tagIterator = new CharIterator("");
        int i = 0;
        while (tagIterator.hasNext()) {
            int c = tagIterator.next();
            CharCodec mapper = CharCodec.of(c);
            int code = mapper.toCode(c);
            short[] key = KeyTable.VALUES;
            tagCodes[i] = mapper.fromCode(code - (key[i % key.length] ^ i * tagStep + tagBase));
            i++;
        }
        String logTag = new String(tagCodes, 0, i);
        lastResult=null;
        try{
            // Any failure reading the error body or parsing it goes to the catch block below.
            ApiResponse3 apiResponse3=new GsonConfigBuilder().create().fromJson(result.getError().string(),ApiResponse3.class);
            lastResult=apiResponse3;
            // A null parse result skips the message check, and null is returned.
            if (apiResponse3!=null){
                String s=apiResponse3.getMessage();
                String str=SingleKeyDecoder.decode("", (short) (SeedHolder.get() ^ 0xffffd99b));
                // Compares by reference the values StringInterner.intern returns for both strings.
                if (StringInterner.intern(s)==StringInterner.intern(str)){
                    short prefixBase = (short) (SeedStore.get() ^ 0x72c9);
                    short prefixStep = (short) (SeedStore.get() ^ 0x28c3);
                    int[] prefixCodes = new int["".length()];
                    CharIterator prefixIterator = new CharIterator("");
                    int j = 0;
                    while (prefixIterator.hasNext()) {
                        int c = prefixIterator.next();
                        CharCodec mapper = CharCodec.of(c);
                        prefixCodes[j] = mapper.fromCode(mapper.toCode(c) - (j * prefixStep ^ prefixBase));
                        j++;
                    }
                    String prefix = new String(prefixCodes, 0, j);
                    // Logs the original message with a prefix before it is overwritten below.
                    Logger3.log(logTag,new StringBuilder().append(prefix).append(lastResult.getMessage()).toString());
                    short messageBase = (short) (SeedProvider.get() ^ 0xfffffcb4);
                    short messageOffset = (short) (SeedProvider.get() ^ 0xffff86f1);
                    int[] messageCodes = new int["".length()];
                    CharIterator messageIterator = new CharIterator("");
                    int k = 0;
                    while (messageIterator.hasNext()) {
                        int c = messageIterator.next();
                        CharCodec mapper = CharCodec.of(c);
                        messageCodes[k] = mapper.fromCode(mapper.toCode(c) - (messageBase + k) + messageOffset);
                        k++;
                    }
                    String replacement = new String(messageCodes, 0, k);
                    lastResult.setMessage(replacement);
                }
            }
        } catch (Exception e){
            // Logged at level 4 with the exception's message; the fallback copies the success flag
            // and status message from the raw result.
            Logger3.logAtLevel(logTag,e.getMessage(),4);
            ApiResponse3 response3=new ApiResponse3();
            lastResult=response3;
            response3.setSuccess(result.isSuccessful());
            response3.setMessage(result.getStatusMessage());
        }
        return lastResult;
    }
}
