package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@DoNotMock("Use GraphBuilder to create a real instance")
public interface NetworkGraph<N> extends GraphView2<N> {
    @Override
    boolean Jgn(IncidentEdge<N> edge);

    @Override
    boolean Jjn();

    @Override
    int LJn(N node);

    @Override
    Set<N> LQn(N node);

    @Override
    Set<IncidentEdge<N>> MJn(N node);

    @Override
    boolean MQn();

    @Override
    Set<N> KUP(N node);

    @Override
    int ZBn(N node);

    @Override
    boolean equals(@NullableDecl Object obj);

    @Override
    int hashCode();

    @Override
    boolean jgn(N nodeU, N nodeV);

    @Override
    Set<IncidentEdge<N>> kBn();

    @Override
    KeyOrdering<N> kon();

    @Override
    Set<N> hsP(N node);

    @Override
    KeyOrdering<N> pJn();

    @Override
    Set<N> uon();

    @Override
    int yrP(N node);
}
