package app.util;

/** A TLS protocol version, by the name the socket gives it. */
public enum TlsVersionOption {
    TLS_1_3("TLSv1.3"),
    TLS_1_2("TLSv1.2");

    public final String name;

    TlsVersionOption(String name) {
        this.name = name;
    }
}
