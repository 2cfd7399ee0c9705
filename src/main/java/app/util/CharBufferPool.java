/*
 * Gives each thread the char array held in one shared ThreadLocal, so repeated calls on the same
 * thread reuse that thread's buffer.
 */
package app.util;

public final class CharBufferPool {

    public static final ThreadLocal<char[]> charBufferPool =
            new CharBufferThreadLocal();


    public static char[] getCharBuffer() {
        return charBufferPool.get();
    }

}
