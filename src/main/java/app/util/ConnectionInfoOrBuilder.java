/*
 * Read accessors shared by a protobuf message and its builder, exposing TLS, timeout, route and
 * peer parts, with presence checks for route, timeout and TLS.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConnectionInfoOrBuilder extends MessageLiteOrBuilder {
    TlsInfo getTls();

    TimeoutInfo getTimeout();

    RouteInfo getRoute();

    PeerInfo getPeer();

    boolean hasRoute();

    boolean hasTimeout();

    boolean hasTls();
}
