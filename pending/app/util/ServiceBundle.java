/*
 * Groups three collaborators in public final fields and, as a ResultProvider2, hands out only the
 * third, the transport factory, as its result.
 */
package app.util;

public class ServiceBundle implements ResultProvider2 {
    public final ScopedRequest first;
    public final Session second;
    public final ClientTransportFactory third;

    public ServiceBundle(ScopedRequest first, Session second, ClientTransportFactory third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public ClientTransportFactory getResult() {
        return this.third;
    }
}
