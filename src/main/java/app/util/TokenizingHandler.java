/*
 * Splits each incoming value into tokens and passes each token, together with the same
 * KeyValueStore2, to the next callback in order.
 */
package app.util;

import java.util.StringTokenizer;

public class TokenizingHandler implements ValueCallback2 {
    public ValueCallback2 next;

    public TokenizingHandler(ValueCallback2 next) {
        this.next = next;
    }

    @Override
    public void onValue(String v, KeyValueStore2 v2) throws JsonSyntaxError {
        // The delimiter set comes from a seeded decode, and the final false means delimiters are
        // not returned as tokens.
        StringTokenizer tokenizer = new StringTokenizer(
                v,
                CryptoUtils.decodeWithOffset(
                        "",
                        (short) (XorShiftState.seedValue() ^ -29955),
                        (short) (XorShiftState.seedValue() ^ -17489)),
                false
        );
        // A value with no tokens, including an empty string, is rejected with JsonSyntaxError
        // before anything is forwarded.
        if (tokenizer.countTokens() == 0) {
            throw new JsonSyntaxError(StringDecoderC.decodeKeyedB(
                    "",
                    (short) (BuildSeedSource.nextInt() ^ -30896),
                    (short) (BuildSeedSource.nextInt() ^ -29976)), null);
        } else {
            while(tokenizer.hasMoreTokens()) {
                this.next.onValue(tokenizer.nextToken(), v2);
            }

        }
    }
}
