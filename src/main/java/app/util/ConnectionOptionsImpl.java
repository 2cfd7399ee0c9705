package app.util;

import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

/**
 * TLS credentials as a {@link SslContextBuilder} leaves them: the client's certificate chain and key
 * (or key managers), and the roots it trusts (or trust managers, or every server when trust-all is on).
 */
public final class ConnectionOptionsImpl extends ConnectionOptions {
    public final boolean trustAll;
    public final byte[] certificateChain;
    public final byte[] privateKey;
    public final String privateKeyPassword;
    public final List<KeyManager> keyManagers;
    public final byte[] rootCertificates;
    public final List<TrustManager> trustManagers;

    @SuppressWarnings("unchecked")
    public ConnectionOptionsImpl(SslContextBuilder builder) {
        this.trustAll = SslContextBuilder.isTrustAll(builder);
        this.certificateChain = SslContextBuilder.getCertBytes(builder);
        this.privateKey = SslContextBuilder.getKeyBytes(builder);
        this.privateKeyPassword = SslContextBuilder.getKeyPassword(builder);
        this.keyManagers = SslContextBuilder.getKeyManagers(builder);
        this.rootCertificates = SslContextBuilder.getTrustBytes(builder);
        this.trustManagers = SslContextBuilder.getTrustManagers(builder);
    }
}
