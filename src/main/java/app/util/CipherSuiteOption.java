package app.util;

/** A TLS cipher suite, by the name the socket gives it. */
public final class CipherSuiteOption {
    public final String name;

    public CipherSuiteOption(String name) {
        this.name = name;
    }
}
