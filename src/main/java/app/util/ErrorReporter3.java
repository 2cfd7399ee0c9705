/*
 * Prints one report line for an error event and tells the caller whether to stop. matches picks a
 * localized label from the event kind, describeStackFrame turns the event's source location into
 * text, and one format pattern joins the label, the event message and that text. Only kind 0 makes
 * matches return true; kinds 1, 2 and any unknown kind return false. Each label comes from a
 * decoder call or a code-point loop keyed by a seed value.
 */
package app.util;

import java.net.URL;

import org.w3c.dom.Node;

public class ErrorReporter3 implements EventFilter{

    /**
     * A null event is rejected with IllegalArgumentException before anything is printed.
     */
    @Override
    public boolean matches(ErrorInfo2 event) {
        if (event == null) {
            throw new IllegalArgumentException();
        }

        // Starts true and every case except kind 0 clears it, so kind 0 is the only path that
        // returns true.
        boolean    toExit = true;
        String strError  = null;

        switch (event.getKind()) {
            case 0: {
                strError = Messages.localize(DualKeyDecoder.decode("",
                        (short) (LabelSeed.value() ^ 0xfffff1e4), (short) (LabelSeed.value() ^ 0xffffa535)));
                break;
            }
            case 1: {
                // Decode the stored text one code point at a time
                short key = (short) (BaseSeed.value() ^ 0xffffbd07);
                short step = (short) (BaseSeed.value() ^ 0xffffd4c2);
                // Sized by the stored string's char count, which is never less than its code-point
                // count, so the loop cannot run past the array; new String then uses only the
                // first i slots.
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(c);
                    // Each code point is shifted in its codec's value form by (i * step) ^ key,
                    // since * binds tighter than ^; for example i = 2, step = 3 and key = 5 give 6
                    // ^ 5 = 3.
                    codePoints[i] = codec.fromValue((i * step ^ key) + codec.toValue(c));
                    i++;
                }
                strError = Messages.localize(new String(codePoints, 0, i));
                toExit = false;
                break;
            }
            case 2: {
                // Kind 2 uses a single-key decoder and, like kind 1, still prints but does not ask
                // to stop.
                strError = Messages.localize(SingleKeyDecoder.decode("", (short) (LevelSeed.value() ^ 0x20db)));
                toExit = false;
                break;
            }
            // An unknown kind leaves strError null, so a null label is passed to Messages.format.
            default:
                toExit = false;
                break;
        }

        // The location text is built for every kind, including unknown ones.
        String  strMsg = describeStackFrame(event);

        // The arguments go in the order label, event message, location text, and the line is
        // printed before the result is returned.
        System.out.println(Messages.format(FormatKeyDecoder.decode("",
                (short) (BaseSeed.value() ^ 0xffff9cb2), (short) (BaseSeed.value() ^ 0xffffdd7c)), strError, event.getMessage(),strMsg));
        return toExit;
    }

    private String describeStackFrame(ErrorInfo2 errorInfo)
    {
        // Stays empty when a location exists but it has no URL, no line number, no source object
        // and no node.
        StringBuffer sbReturn = new StringBuffer();

        SourceLocation2 loc = errorInfo.getSource();

        if (loc != null)
        {
            URL    urlSystemId = loc.getSystemId();
            Object objSource   = loc.getSource();
            Node   nodeSource  = loc.getNode();
            int    iLineNumber = loc.getLineNumber();

            // A line number of -1 counts as unknown. Either a URL or a known line is enough to
            // write the line part, so a URL with line -1 still appends the label followed by -1.
            if ((urlSystemId != null) || (iLineNumber != -1))
            {
                sbReturn.append(DualKeyDecoder.decodeAlternate("",
                        (short) (LabelSeed.value() ^ 0xffffa4ef), (short) (LabelSeed.value() ^ 0xffffd3ed)) + iLineNumber);

                // The URL part is appended after the line part, never on its own.
                if (urlSystemId != null)
                {
                    short key = (short) (LocationSeed.value() ^ 0xffff8e61);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int i = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(c);
                        codePoints[i] = codec.fromValue((key ^ i) + codec.toValue(c));
                        i++;
                    }
                    sbReturn.append(new String(codePoints, 0, i) + urlSystemId);
                }
            }
            else if (objSource != null)
            {
                // Reached only when there is neither a URL nor a line number; the source object is
                // chosen ahead of the DOM node.
                short key = (short) (SourceSeed.value() ^ 0xffffe6fa);
                short offset = (short) (SourceSeed.value() ^ 0xffffe1e8);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(c);
                    // Shift here is key + i + offset, growing by one for each later code point.
                    codePoints[i] = codec.fromValue(key + i + codec.toValue(c) + offset);
                    i++;
                }
                sbReturn.append(new String(codePoints, 0, i) + objSource.toString());
            }
            else if (nodeSource != null)
            {
                // Last fallback: the DOM node is used only when there is no URL, line number or
                // source object.
                short key = (short) (BaseSeed.value() ^ 0xffffb015);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(c);
                    codePoints[i] = codec.fromValue(key + i + codec.toValue(c));
                    i++;
                }
                sbReturn.append(new String(codePoints, 0, i) + nodeSource.toString());
            }
        }
        else
        {
            short key = (short) (LocationSeed.value() ^ 0xffffadfb);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                CharCodec codec = CharCodec.forCodePoint(c);
                // Without a location the shift is subtracted: three times the key plus the index,
                // so key 2 at i = 1 takes away 7.
                codePoints[i] = codec.fromValue(codec.toValue(c) - (key + key + key + i));
                i++;
            }
            // This is the only location label passed through Messages.localize; the other branches
            // append their text as built.
            sbReturn.append(Messages.localize(new String(codePoints, 0, i)));
        }

        return sbReturn.toString();
    }
}
