/*
 * An immutable value holder for twelve license fields that implements the LicenseInfo getters.
 * Equality and hashing cover all twelve fields with null-safe comparisons, and equals accepts any
 * LicenseInfo, comparing through its getters. toString interleaves the field values with labels
 * computed at runtime from seed values and literal strings, so the output text is only known when
 * it runs.
 */
package app.util;

public final class LicenseRecord extends LicenseInfo {
    public final String activationToken;
    public final String checksum;
    public final String customerName;
    public final String deviceId;
    public final String expiryDate;
    public final String issuer;
    public final String nonce;
    public final String packageName;
    public final String productName;
    public final String serialNumber;
    public final String signature;
    public final Integer versionCode;

    /**
     * No argument is checked; any field may be null, and equals, hashCode and toString all accept
     * nulls.
     */
    public LicenseRecord(Integer versionCode, String packageName, String signature, String issuer, String expiryDate, String customerName, String productName, String serialNumber, String deviceId, String activationToken, String nonce, String checksum) {
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.signature = signature;
        this.issuer = issuer;
        this.expiryDate = expiryDate;
        this.customerName = customerName;
        this.productName = productName;
        this.serialNumber = serialNumber;
        this.deviceId = deviceId;
        this.activationToken = activationToken;
        this.nonce = nonce;
        this.checksum = checksum;
    }

    /**
     * The trailing marker only tells this overload apart and is otherwise ignored.
     */
    public LicenseRecord(Integer versionCode, String packageName, String signature, String issuer, String expiryDate, String customerName, String productName, String serialNumber, String deviceId, String activationToken, String nonce, String checksum, RecordMarker recordMarker) {
        this(versionCode, packageName, signature, issuer, expiryDate, customerName, productName, serialNumber, deviceId, activationToken, nonce, checksum);
    }

    @Override // app.util.LicenseInfo
    public Integer getVersionCode() {
        return this.versionCode;
    }

    @Override // app.util.LicenseInfo
    public String getPackageName() {
        return this.packageName;
    }

    @Override // app.util.LicenseInfo
    public String getSignature() {
        return this.signature;
    }

    @Override // app.util.LicenseInfo
    public String getIssuer() {
        return this.issuer;
    }

    @Override // app.util.LicenseInfo
    public String getExpiryDate() {
        return this.expiryDate;
    }

    @Override // app.util.LicenseInfo
    public String getCustomerName() {
        return this.customerName;
    }

    @Override // app.util.LicenseInfo
    public String getProductName() {
        return this.productName;
    }

    @Override // app.util.LicenseInfo
    public String getSerialNumber() {
        return this.serialNumber;
    }

    @Override // app.util.LicenseInfo
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override // app.util.LicenseInfo
    public String getActivationToken() {
        return this.activationToken;
    }

    @Override // app.util.LicenseInfo
    public String getNonce() {
        return this.nonce;
    }

    @Override // app.util.LicenseInfo
    public String getChecksum() {
        return this.checksum;
    }

    /**
     * Appends the fields in declaration order, from versionCode to checksum, each preceded by a
     * computed label, and ends with one further computed piece.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The field labels are decoded from obfuscated strings at runtime.
        short seed = (short) (BaseSeed.getSeed() ^ 0xffffe46e);
        // The output array holds one code point per character of the literal; i counts how many
        // were written and becomes the string length.
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            // Each code point is shifted by the seed plus its position before being converted
            // back.
            iArr[i] = category.decodeValue(seed + i + category.encodeValue(nextChar));
            i++;
        }
        StringBuilder append = builder.append(new String(iArr, 0, i)).append(this.versionCode)
                .append(TextDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0xfffff4b4), (short) (MaskSeed.getSeed() ^ 0xffff96bd)))
                .append(this.packageName).append(LabelDecoder.decode("", (short) (ShiftSeed.getSeed() ^ 0x6d68)))
                .append(this.signature).append(LabelDecoder.decipher("", (short) (BaseSeed.getSeed() ^ 0xffff91cb))).append(this.issuer)
                .append(NameDecoder.decode("", (short) (MixSeed.getSeed() ^ 0x7e08))).append(this.expiryDate)
                .append(TokenDecoder.decode("", (short) (BaseSeed.getSeed() ^ 0xffffa017), (short) (BaseSeed.getSeed() ^ 0xffff90c2)))
                .append(this.customerName)
                .append(TextDecoder.decipher("", (short) (SaltSeed.getSeed() ^ 0xffffc521), (short) (SaltSeed.getSeed() ^ 0xffff8129)))
                .append(this.productName)
                .append(LabelDecoder.unscramble("", (short) (MaskSeed.getSeed() ^ 0xffff864c), (short) (MaskSeed.getSeed() ^ 0xffffb3fc)))
                .append(this.serialNumber);
        // The label before deviceId uses two seeds and the shared ShortTable instead of a single
        // seed.
        short seed2 = (short) (MixSeed.getSeed() ^ 0x70e4);
        short seed3 = (short) (MixSeed.getSeed() ^ 0x35d8);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar = charCursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            int encodeValue = category.encodeValue(nextChar);
            short[] sArr = ShortTable.table;
            // The table entry is chosen by position modulo the table length, so the table repeats
            // for inputs longer than itself; the result is subtracted from the encoded value.
            iArr2[i2] = category.decodeValue(encodeValue - (sArr[i2 % sArr.length] ^ i2 * seed3 + seed2));
            i2++;
        }
        return append.append(new String(iArr2, 0, i2)).append(this.deviceId)
                .append(KeyDecoder.decode("", (short) (BaseSeed.getSeed() ^ 0xffffdd9b))).append(this.activationToken)
                .append(TextDecoder.unscramble("", (short) (ShiftSeed.getSeed() ^ 0x6b8a), (short) (ShiftSeed.getSeed() ^ 0x3f5b)))
                .append(this.nonce)
                .append(TokenDecoder.decipher("", (short) (ShiftSeed.getSeed() ^ 0x28a6), (short) (ShiftSeed.getSeed() ^ 0x1950)))
                .append(this.checksum).append(PhraseDecoder.decode("", (short) (NoiseSeed.getSeed() ^ 0xfffff5fe))).toString();
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        // Result flag; it stays true only when every nested field check passes.
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof LicenseInfo)) {
            return false;
        }
        LicenseInfo other = (LicenseInfo) o;
        if (this.versionCode != null ? this.versionCode.equals(other.getVersionCode()) : other.getVersionCode() == null) {
            if (this.packageName != null ? this.packageName.equals(other.getPackageName()) : other.getPackageName() == null) {
                if (this.signature != null ? this.signature.equals(other.getSignature()) : other.getSignature() == null) {
                    if (this.issuer != null ? this.issuer.equals(other.getIssuer()) : other.getIssuer() == null) {
                        if (this.expiryDate != null ? this.expiryDate.equals(other.getExpiryDate()) : other.getExpiryDate() == null) {
                            if (this.customerName != null ? this.customerName.equals(other.getCustomerName()) : other.getCustomerName() == null) {
                                if (this.productName != null ? this.productName.equals(other.getProductName()) : other.getProductName() == null) {
                                    if (this.serialNumber != null ? this.serialNumber.equals(other.getSerialNumber()) : other.getSerialNumber() == null) {
                                        if (this.deviceId != null ? this.deviceId.equals(other.getDeviceId()) : other.getDeviceId() == null) {
                                            if (this.activationToken != null ? this.activationToken.equals(other.getActivationToken()) : other.getActivationToken() == null) {
                                                if (this.nonce != null ? this.nonce.equals(other.getNonce()) : other.getNonce() == null) {
                                                    if (this.checksum != null ? this.checksum.equals(other.getChecksum()) : other.getChecksum() == null) {
                                                        return z;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        z = false;
        return z;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from versionCode's hash xored with 1000003 and multiplied by 1000003; each later
        // field's hash (0 for null) is xored in and multiplied again, with int overflow wrapping,
        // so a null versionCode starts at 1000003 * 1000003 wrapped to an int.
        int h = ((this.versionCode == null ? 0 : this.versionCode.hashCode()) ^ 1000003) * 1000003;
        h = (h ^ (this.packageName == null ? 0 : this.packageName.hashCode())) * 1000003;
        h = (h ^ (this.signature == null ? 0 : this.signature.hashCode())) * 1000003;
        h = (h ^ (this.issuer == null ? 0 : this.issuer.hashCode())) * 1000003;
        h = (h ^ (this.expiryDate == null ? 0 : this.expiryDate.hashCode())) * 1000003;
        h = (h ^ (this.customerName == null ? 0 : this.customerName.hashCode())) * 1000003;
        h = (h ^ (this.productName == null ? 0 : this.productName.hashCode())) * 1000003;
        h = (h ^ (this.serialNumber == null ? 0 : this.serialNumber.hashCode())) * 1000003;
        h = (h ^ (this.deviceId == null ? 0 : this.deviceId.hashCode())) * 1000003;
        h = (h ^ (this.activationToken == null ? 0 : this.activationToken.hashCode())) * 1000003;
        h = (h ^ (this.nonce == null ? 0 : this.nonce.hashCode())) * 1000003;
        // The last field is xored in without a final multiply; the fields used are the same as in
        // equals, so records that equal each other hash alike.
        return h ^ (this.checksum == null ? 0 : this.checksum.hashCode());
    }
}
