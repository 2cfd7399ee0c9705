/*
 * A stateless Key whose updateDigest adds nothing, so it contributes no bytes to any digest.
 * INSTANCE is the one shared object, also returned by getInstance.
 */
package app.util;

import java.security.MessageDigest;

public final class EmptyDigestable implements Key {

    public static final EmptyDigestable INSTANCE = new EmptyDigestable();

    public static EmptyDigestable getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Nothing to add: there is no state.
    }

    @Override
    public String toString() {
        return LegacyUtils.decodeStringKeyed("", (short) (HashUtils.seed() ^ 0xFFFFCAF9), (short) (HashUtils.seed() ^ 0xFFFFFB79));
    }
}
