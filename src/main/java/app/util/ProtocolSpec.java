/*
 * Describes a protocol capability: checks against another spec, cipher codes and host values, a
 * TLS-enabled copy, and TLS queries.
 */
package app.util;

public interface ProtocolSpec extends Described {

    /**
     * Interface fields are implicitly public static final, so MIN_VERSION and MAX_VERSION are
     * shared constants.
     */
    short MIN_VERSION = 15;
    short MAX_VERSION = 16;
    public boolean supportsSpec(ProtocolSpec other, short flags);
    public boolean supportsCipher(short code);
    public boolean matchesHost(String name, String value, short flags);
    public ProtocolSpec copyWithTls();
    public boolean isTls();
    public short cipherCount();
    public short tlsVersion();

}
