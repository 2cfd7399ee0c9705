/*
 * Delivers a stored request to its receiver inside a Logger2 section. run computes a tag, opens
 * the section with it, links callbackWrapper, calls RequestQueue.deliver with the request's
 * receiver and argument, and then closes the section.
 */
package app.util;

public class RequestRunnable implements Runnable {

    public final Request3 request;
    public final LongWrapper callbackWrapper;

    public RequestRunnable(Request3 request, LongWrapper callbackWrapper) {
        this.request = request;
        this.callbackWrapper = callbackWrapper;
    }

    @Override
    public void run() {
        // Decode the tag for this run
        short key = (short) (XorShiftState.seedValue() ^ 0xFFFFA12B);
        short step = (short) (XorShiftState.seedValue() ^ 0xFFFFFE47);
        CharCursor it = new CharCursor("");
        int[] codePoints = new int["".length()];
        int ci = 0;
        while (it.hasNext()) {
            int c = it.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            codePoints[ci] = kind.toCodePoint((ci * step ^ key) + kind.fromCodePoint(c));
            ci++;
        }
        String tag = new String(codePoints, 0, ci);
        Logger2.begin(tag);
        Logger2.link(callbackWrapper);
        try {
            RequestQueue.deliver(request.receiver, request.argument);
        } finally {
            Logger2.end(tag);
        }
    }
}
