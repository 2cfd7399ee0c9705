/*
 * A Tasks failure listener that logs each failure through Logger3, with a message of a fixed
 * prefix followed by the exception's text.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * 失败的结果 打印
 */
public class FailureLogger implements OnFailureListener {
    public final GuardianController controller;

    public FailureLogger(GuardianController guardianController) {
        this.controller = guardianController;
    }

    @Override
    public void onFailure(Exception e) {
        // e.toString() gives the exception class name followed by its message, if it has one.
        String message = JarVerifier.decodeWithOffset("", (short) (KeyProviderD.key() ^ 0xffff941e)) + e.toString();
        short seed = (short) (KeyProviderE.key() ^ 0x50cc);
        short step = (short) (KeyProviderE.key() ^ 0x68e7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codes[i] = category.decodeValue((i * step ^ seed) + category.encodeValue(nextChar));
            i++;
        }
        // Passes the tag built above, the message and the constant 4; nothing is rethrown, so the
        // failure is only logged.
        Logger3.log(new String(codes, 0, i), message, 4);
    }
}
