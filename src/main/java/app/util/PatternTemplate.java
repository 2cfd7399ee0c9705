/*
 * Compiles a pattern source after prepareSource has processed each alternative separated by '|'.
 * It then throws ScriptException if the last step of any compiled pattern has an axis of type 2.
 */
package app.util;

public class PatternTemplate extends CompiledPattern {
    public PatternTemplate(String event, Resolver2 resolver2, StringKeys stringKeys) throws ScriptException {
        super(prepareSource(event), resolver2, stringKeys);
        for (int i = 0; i < this.patterns.length; i++) {
            // Only the final step of each pattern is inspected; earlier steps may have any axis
            // type.
            if (this.patterns[i].steps[this.patterns[i].steps.length - 1].axis.type == 2) {
                throw new ScriptException(XmlNodeUtil.decodeXmlValue("",
                        (short) (PatternSeed.value() ^ 0xffff9278), (short) (PatternSeed.value() ^ 0xffffc00b)));
            }
        }
    }

    public static String prepareSource(String source) {
        // The capacity is only a sizing hint; the buffer grows as needed.
        StringBuffer stringBuffer = new StringBuffer(source.length() + 5);
        while (true) {
            // A segment whose trimmed text starts with either of the two built prefixes is copied
            // unchanged. Any other segment first gets the text built by the loop below.
            if (!source.trim().startsWith(DualKeyDecoder.decode("",
                    (short) (CommonSeed.value() ^ 0xfffff437), (short) (CommonSeed.value() ^ 0xffffdb45)))
                    && !source.trim().startsWith(AltKeyDecoder.decode("",
                    (short) (SharedSeed.value() ^ 0x1988), (short) (SharedSeed.value() ^ 0x2063)))) {
                short key = (short) (TaskSeed.value() ^ 0x6b1b);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    codes[i] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ i));
                    i++;
                }
                stringBuffer.append(new String(codes, 0, i));
            }
            // 124 is the code of '|'. Example: "a|b" is handled as the segment "a|" and then the
            // final segment "b".
            int iIndexOf = source.indexOf(124);
            if (iIndexOf == -1) {
                // The last segment, which has no '|', is appended whole and ends the loop.
                return stringBuffer.append(source).toString();
            }
            int end = iIndexOf + 1;
            stringBuffer.append(source.substring(0, end));
            // The '|' stays with the segment just copied, and the loop continues on the text after
            // it.
            source = source.substring(end, source.length());
        }
    }
}
