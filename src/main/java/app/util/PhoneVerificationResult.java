/*
 * Value object holding a phone verification id, a Firebase PhoneAuthCredential and a force-resend
 * flag. equals and hashCode are built from all three fields, and toString labels each field.
 */
package app.util;

import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneVerificationResult {
    public final String verificationId;
    public final PhoneAuthCredential credential;
    public final boolean forceResend;

    public PhoneVerificationResult(String verificationId, PhoneAuthCredential credential, boolean forceResend) {
        this.verificationId = verificationId;
        this.credential = credential;
        this.forceResend = forceResend;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public PhoneAuthCredential getCredential() {
        return credential;
    }

    public boolean isForceResend() {
        return forceResend;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhoneVerificationResult that = (PhoneVerificationResult) o;

        if (forceResend != that.forceResend) return false;
        // Both verificationId and credential are dereferenced directly here and in hashCode, so
        // both must be non-null for these methods to work.
        if (!verificationId.equals(that.verificationId)) return false;
        return credential.equals(that.credential);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier, and forceResend adds 1 or 0 in the
        // last step.
        int result = verificationId.hashCode();
        result = 31 * result + credential.hashCode();
        result = 31 * result + (forceResend ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(StringDecoderC.decodeMixed("", (short) (SeededRandom.nextInt() ^ 0xffff8911), (short) (SeededRandom.nextInt() ^ 0xffffdeca))).append(verificationId).append('\'');
        // The middle label is built inline: each code point goes through its CharCodec index, is
        // shifted back by twice the key plus its position, and is mapped back to a character.
        short key = (short) (SeededRandom.nextInt() ^ 0xfffffb3a);
        // decode the label text
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + i));
            i++;
        }
        // The output order is the id label, the id, a quote, the middle label, the credential, the
        // third label, the flag and a closing brace.
        return builder.append(new String(codes, 0, i)).append(credential)
                .append(JarVerifier.decodeChars("", (short) (RandomBits.getSeed() ^ 0x634)))
                .append(forceResend).append('}').toString();
    }
}
