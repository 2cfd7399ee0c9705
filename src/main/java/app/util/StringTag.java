/*
 * toString() computes its text through JarVerifier on every call instead of storing it.
 */
package app.util;

public final class StringTag {

    @Override
    public String toString() {
        return JarVerifier.decodeWithTable("", (short) (SeededRandom.nextInt() ^ 0xffffcca9));
    }

}
