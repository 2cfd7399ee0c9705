/*
 * Tests how many tokens, starting at start within a window of max, match one or two stored
 * patterns, according to mode. Tokens are compared by reference on the domain values after passing
 * them through StringDecoderA.internString. A return of -1 means the window was accepted; a count
 * means matching stopped at that token. For example, with mode 3, pattern domain a and tokens
 * a,a,b with max 3, the result is 2; with tokens a,a,a it is -1.
 */
package app.util;

public class TokenMatcher
implements SequenceMatcher {
    public static final short ANY_LENGTH = -1;
    public static final short NONE = -1;
    public int mode;
    public Credentials2 pattern1 = new Credentials2();
    public Credentials2 pattern2 = new Credentials2();

    /**
     * The patterns are filled through copyFrom into the matcher's own pattern objects. A null
     * second pattern clears pattern2 rather than leaving its earlier contents.
     */
    public TokenMatcher(short mode, Credentials2 first, Credentials2 second) {
        this.pattern1.copyFrom(first);
        if (second != null) {
            this.pattern2.copyFrom(second);
        } else {
            this.pattern2.clear();
        }
        this.mode = mode;
    }

    @Override
    public int match(Credentials2[] tokens, int start, int max) {
        switch (this.mode) {
            default: {
                throw new RuntimeException(LegacyUtils.decodeStringShift("", (short)(SeedGenerator.getSeed() ^ 0xFFFFD504)));
            }
            case 3: {
                // Mode 3 counts the leading tokens that equal pattern1, and an empty window gives
                // 0. Mode 2, below, differs only in giving -1 for max of 0 or less.
                if (max == 0) return 0;
                int i = 0;
                while (i < max) {
                    if (StringDecoderA.internString(tokens[start + i].domain) != StringDecoderA.internString(this.pattern1.domain)) return i;
                    ++i;
                }
                break;
            }
            case 0: {
                if (max == 0) return 0;
                if (StringDecoderA.internString(tokens[start].domain) != StringDecoderA.internString(this.pattern1.domain)) return 0;
                // After a first-token match, a window of one is fully accepted (-1); a longer
                // window reports 1 consumed token.
                if (max <= 1) return -1;
                return 1;
            }
            case 4: {
                if (max == 0) return 0;
                // Mode 4 accepts the first token when it equals either pattern1 or pattern2.
                if (StringDecoderA.internString(tokens[start].domain) != StringDecoderA.internString(this.pattern1.domain)
                        && StringDecoderA.internString(tokens[start].domain) != StringDecoderA.internString(this.pattern2.domain)) return 0;
                if (max <= 1) return -1;
                return 1;
            }
            case 5: {
                // Only a window of exactly two is checked, pattern1 then pattern2: 0 means the
                // first failed, 1 means the second failed, and -1 means both matched. Other sizes
                // return max when it is at most 2, otherwise 2.
                if (max == 2) {
                    if (StringDecoderA.internString(tokens[start].domain) != StringDecoderA.internString(this.pattern1.domain)) return 0;
                    if (StringDecoderA.internString(tokens[start + 1].domain) != StringDecoderA.internString(this.pattern2.domain)) return 1;
                    return -1;
                } else {
                    if (max <= 2) return max;
                    return 2;
                }
            }
            case 2: {
                if (max <= 0) return -1;
                int i = 0;
                while (i < max) {
                    if (StringDecoderA.internString(tokens[start + i].domain) != StringDecoderA.internString(this.pattern1.domain)) return i;
                    ++i;
                }
                break;
            }
            case 1: {
                // Mode 1 compares the token only when max is 1. For larger windows it returns 1
                // without looking at the tokens.
                if (max == 1 && StringDecoderA.internString(tokens[start].domain) != StringDecoderA.internString(this.pattern1.domain)) return 0;
                if (max <= 1) return -1;
                return 1;
            }
        }
        return -1;
    }
}
