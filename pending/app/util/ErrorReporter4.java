/*
 * Reports failures to a session and ignores progress. onError looks up the session bound to the
 * owner and reports a data-loss status. The status description is rebuilt at call time from
 * encoded code points.
 */
package app.util;

public class ErrorReporter4 implements ErrorHandler {

        public final SessionBinding owner;

        public ErrorReporter4(final SessionBinding owner) {
            this.owner = owner;
        }

        @Override
        public void onProgress(final long progress) {
            // EMPTY METHOD
        }

        @Override
        public void onError(final Throwable error) {
            SessionHandle session = SessionBinding.getSession(this.owner);
            CallStatus status = CallStatus.DATA_LOSS;
            // base and step come from two nextKey calls, each XORed with its own mask. Both feed
            // the per-character offset inside the loop below.
            short base = (short) (KeyProviderE.nextKey() ^ 0x1d32);
            short step = (short) (KeyProviderE.nextKey() ^ 0x1d22);
            // build the description from its encoded code points
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                // By precedence the XOR covers the whole sum count*step+base. The result is XORed
                // with the table key for this position, which cycles through KeyTable.keys, and
                // then subtracted from the index.
                codePoints[count] = mapper.fromIndex(index - (keys[count % keys.length] ^ count * step + base));
                count++;
            }
            // Only the first count entries of codePoints hold decoded values, so the string is cut
            // to that length.
            session.reportStatus(status.withDescription(new String(codePoints, 0, count)));
        }
    }
