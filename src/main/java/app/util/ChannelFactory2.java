/*
 * Creates client calls whose settings all come from config.state. The executor is picked using the
 * call options. The transport provider, tracer, decompression flag and both codec registries are
 * read from the same state. A scheduled executor is passed only while the state is not terminated;
 * otherwise null goes in its place.
 */
package app.util;

public class ChannelFactory2 extends mhU {
    public final Config config;

    public ChannelFactory2(Config config) {
        this.config = config;
    }

    @Override
    public <RequestT, ResponseT> ClientCall2<RequestT, ResponseT> newCall(
            MethodDescriptor<RequestT, ResponseT> methodDescriptor, BooleanSource callOptions) {
        return new Invocation<RequestT, ResponseT>(methodDescriptor,
                PlayerState.callExecutor(config.state, callOptions),
                callOptions,
                PlayerState.transportProvider(config.state),
                PlayerState.isTerminated(config.state) ? null : PlayerState.transportFactory(config.state).scheduledExecutor(),
                PlayerState.callTracer(config.state),
                null)
                .setFullStreamDecompression(PlayerState.fullStreamDecompression(config.state))
                .setDecompressorRegistry(PlayerState.decompressorRegistry(config.state))
                .setCompressorRegistry(PlayerState.compressorRegistry(config.state));
    }

    @Override
    public String authority() {
        return Config.authorityOf(config);
    }
}
