package app.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/** The IPv4 address that stands for "no address given": 0.0.0.0. */
public final class AddressDefaults {
    private AddressDefaults() {}

    public static Inet4Address defaultAddress() {
        try {
            return (Inet4Address) InetAddress.getByAddress(new byte[4]);
        } catch (UnknownHostException e) {
            throw new AssertionError(e);
        }
    }
}
