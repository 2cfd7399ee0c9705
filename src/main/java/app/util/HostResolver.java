/*
 * Resolves a host name to a list of addresses. SYSTEM does this through InetAddress.getAllByName.
 */
package app.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public interface HostResolver {
    public static final HostResolver SYSTEM = host -> {
        // A null host fails with UnknownHostException before any lookup is made.
        if (host == null) {
            throw new UnknownHostException(ApkPathResolver.decodeXorText("", (short) (SeededRandom.nextInt() ^ 0xfffff62f)));
        }
        try {
            return Arrays.asList(InetAddress.getAllByName(host));
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException(
                    CryptoUtils.decodeWithKeyTable("", (short) (RandomBits.getSeed() ^ 0x376c), (short) (RandomBits.getSeed() ^ 0x72e2))
                            + host);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    };

    List<InetAddress> resolve(String host) throws UnknownHostException;
}
