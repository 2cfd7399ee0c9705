/*
 * Mutable builder for a TlsConnectionSpec that starts from a tls flag or copies an existing spec,
 * then sets or clears cipher suites, TLS versions and the extensions flag before build. Every
 * setter and clearer throws IllegalStateException when tls is false, so a non-TLS builder can only
 * be built as it stands. The enum overloads turn each option into its name and pass the result to
 * the String overload, which holds the shared checks.
 */
package app.util;

import javax.annotation.Nullable;

public final class ConnectionSpecBuilder {
    public boolean tls;
    @Nullable
    public String[] cipherSuites;
    @Nullable
    public String[] tlsVersions;
    public boolean supportsTlsExtensions;

    public ConnectionSpecBuilder(boolean tls) {
        this.tls = tls;
    }

    /**
     * The array fields are assigned by reference, so the builder starts out sharing the spec's
     * arrays until a setter replaces them.
     */
    public ConnectionSpecBuilder(TlsConnectionSpec connectionSpec) {
        this.tls = connectionSpec.tls;
        this.cipherSuites = connectionSpec.cipherSuites;
        this.tlsVersions = connectionSpec.tlsVersions;
        this.supportsTlsExtensions = connectionSpec.supportsTlsExtensions;
    }

    public ConnectionSpecBuilder clearCipherSuites() {
        if (!this.tls) {
            throw new IllegalStateException(LegacyUtils.decodeStringOffset("",(short) (SeededRandom.nextInt() ^ 0xffffd30e)));
        } else {
            // Null leaves the builder with no cipher suite list.
            this.cipherSuites = null;
            return this;
        }
    }

    public ConnectionSpecBuilder cipherSuites(CipherSuiteOption... cipherSuites) {
        if (!this.tls) {
            throw new IllegalStateException(ApkPathResolver.decodeXorText("",(short) (SeedProvider.seedValue() ^ 0xffffc5a1)));
        } else {
            String[] strings = new String[cipherSuites.length];

            for(int i = 0; i < cipherSuites.length; ++i) {
                // Each option contributes its name in the same order, so two options become a
                // two-element String array.
                strings[i] = cipherSuites[i].name;
            }

            return this.cipherSuites(strings);
        }
    }

    public ConnectionSpecBuilder cipherSuites(String... cipherSuites) {
        if (!this.tls) {
            throw new IllegalStateException(CryptoUtils.decodeWithKeyTable("",(short) (SeededRandom.nextInt() ^ 0xffff95e6), (short) (SeededRandom.nextInt() ^ 0xffff87f6)));
        } else if (cipherSuites.length == 0) {
            throw new IllegalArgumentException(AppUtils.decodeString("",(short) (SeedProvider.seedValue() ^ 0xffffb284)));
        } else {
            // Cloning means later writes to the caller's array do not change the builder.
            this.cipherSuites = (String[])cipherSuites.clone();
            return this;
        }
    }

    public ConnectionSpecBuilder clearTlsVersions() {
        if (!this.tls) {
            throw new IllegalStateException(StringDecoderC.decodeShifted("",(short) (RandomBits.getSeed() ^ 0x4ad2), (short) (RandomBits.getSeed() ^ 0x1426)));
        } else {
            this.tlsVersions = null;
            return this;
        }
    }

    public ConnectionSpecBuilder tlsVersions(TlsVersionOption... tlsVersions) {
        if (!this.tls) {
            throw new IllegalStateException(CryptoUtils.decodeString("",(short) (XorShiftState.seedValue() ^ 0xffffa678), (short) (XorShiftState.seedValue() ^ 0xffffc9e8)));
        } else {
            String[] strings = new String[tlsVersions.length];

            for(int i = 0; i < tlsVersions.length; ++i) {
                strings[i] = tlsVersions[i].name;
            }

            return this.tlsVersions(strings);
        }
    }

    public ConnectionSpecBuilder tlsVersions(String... tlsVersions) {
        if (!this.tls) {
            throw new IllegalStateException(StringDecoderC.decodeKeyed("",(short) (SeedGenerator.getSeed() ^ 0xfffff5df), (short) (SeedGenerator.getSeed() ^ 0xffffc2a6)));
        } else if (tlsVersions.length == 0) {
            throw new IllegalArgumentException(JarVerifier.decodeWithOffset("",(short) (RandomBits.getSeed() ^ 0x30d1)));
        } else {
            // Cloned for the same reason as the cipher suites.
            this.tlsVersions = (String[])tlsVersions.clone();
            return this;
        }
    }

    public ConnectionSpecBuilder supportsTlsExtensions(boolean supportsTlsExtensions) {
        if (!this.tls) {
            throw new IllegalStateException(ApkPathResolver.decodeText("",(short) (SeedProvider.seedValue() ^ 0xffff938e)));
        } else {
            this.supportsTlsExtensions = supportsTlsExtensions;
            return this;
        }
    }

    /**
     * The builder itself is handed over, so build uses whatever the fields hold at this moment.
     */
    public TlsConnectionSpec build() {
        return new TlsConnectionSpec(this);
    }
}
