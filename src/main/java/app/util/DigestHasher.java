/*
 * Wraps a MessageDigest as a one-shot hasher. Update calls feed bytes into the digest until hash()
 * is called. After that, every method fails the ensureNotFinished state check because finished is
 * set. hash() returns the whole digest, or a copy resized to byteLength bytes when that differs
 * from the digest length.
 */
package app.util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

public final class DigestHasher extends ByteHasherBase
{
    public final MessageDigest digest;
    /**
     * Length of the result; for example, 20 with a 32-byte digest keeps only the first 20 bytes.
     */
    public final int byteLength;
    public boolean finished;
    
    public DigestHasher(final MessageDigest digest, final int byteLength) {
        this.digest = digest;
        this.byteLength = byteLength;
    }
    
    @Override
    public void update(final byte b) {
        this.ensureNotFinished();
        this.digest.update(b);
    }
    
    @Override
    public void update(final byte[] input, final int offset, final int inputLen) {
        this.ensureNotFinished();
        this.digest.update(input, offset, inputLen);
    }
    
    @Override
    public void update(final ByteBuffer input) {
        this.ensureNotFinished();
        this.digest.update(input);
    }
    
    private void ensureNotFinished() {
        Preconditions6.checkState(!this.finished, ApkPathResolver.decodeXorText("", (short)(ConfigSeedSource.getSeed() ^ 0xFFFFA000)));
    }
    
    @Override
    public HashResult hash() {
        this.ensureNotFinished();
        // Set before digesting, so a second hash() or a later update is rejected by
        // ensureNotFinished.
        this.finished = true;
        return (this.byteLength == this.digest.getDigestLength()) ? HashResult.wrap(this.digest.digest()) : HashResult.wrap(Arrays.copyOf(this.digest.digest(), this.byteLength));
    }
}
