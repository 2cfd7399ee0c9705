package app.util;

/**
 * The negotiator {@link TlsPlatform#findPlatform} picks where the Android classes load; Android's TLS
 * extensions are reached through its {@link ProtocolSettings}.
 */
public class AndroidTlsPlatform extends TlsPlatform {
    public AndroidTlsPlatform(ProtocolSettings settings) {
        super(settings);
    }
}
