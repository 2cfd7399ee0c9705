package app.util;

/**
 * The signing keys and issuer certificates SignatureVerifier compares packages with. None is held here: every
 * key list is empty and every certificate absent, so no package passes a signature or issuer check.
 */
public class KeySet {
    public final byte[][] releaseKeys = new byte[0][];
    public final byte[][] anyKeys = new byte[0][];
    public final byte[][] debugKeys = new byte[0][];
    public final byte[][] testKeys = new byte[0][];
    public final byte[][] platformKeys = new byte[0][];
    public final byte[][] namedKeys = new byte[0][];
    public final byte[] prefixedCert = null;
    public final byte[] namedCert = null;
}
