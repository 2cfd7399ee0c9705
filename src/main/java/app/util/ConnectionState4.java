package app.util;

import javax.annotation.Nullable;

/** What a transport factory gives for other credentials: the factory to use and the call credentials left to apply. */
public final class ConnectionState4 {
    public final ClientTransportFactory transportFactory;
    @Nullable
    public final CallCredentialsBase credentials;

    public ConnectionState4(ClientTransportFactory transportFactory, @Nullable CallCredentialsBase credentials) {
        this.transportFactory = Preconditions6.checkNotNull(transportFactory, "transportFactory");
        this.credentials = credentials;
    }
}
