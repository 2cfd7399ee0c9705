/*
 * Chooses the call factory for each outgoing call on behalf of a PlayerState, then opens streams
 * through that factory directly or, when retry is enabled, as a ChannelCall. The state's fallback
 * factory is used when shutdown is flagged, when no resolver exists yet, or when the resolver's
 * pick yields no factory.
 */
package app.util;

public final class ClientDelegate implements DRw {
    public final PlayerState component;

    public ClientDelegate(PlayerState state) {
        this.component = state;
    }

    /**
     * The marker is ignored, and construction is the same as with the state alone.
     */
    public ClientDelegate(PlayerState state, AccessMarker marker) {
        this(state);
    }

    public static AsyncCallFactory delegateFor(ClientDelegate clientDelegate, Request currentCall) {
        return clientDelegate.delegate(currentCall);
    }

    private AsyncCallFactory delegate(Request request) {
        Resolver3 nameResolver = PlayerState.getResolver(component);
        if (PlayerState.getShutdownFlag(component).get()) {
            return PlayerState.getFallbackFactory(component);
        } else if (nameResolver == null) {
            // With no resolver yet, a FlushTask is queued on the state's executor while this call
            // still proceeds on the fallback factory.
            component.executor.execute(new FlushTask(this));
            return PlayerState.getFallbackFactory(component);
        } else {
            AsyncCallFactory delegate = ArgumentUtils.factoryFrom(nameResolver.pick(request), request.getOptions().isWaitForReady());
            return (AsyncCallFactory) (delegate != null ? delegate : PlayerState.getFallbackFactory(component));
        }
    }

    @Override
    public StateHandler openStream(MethodDescriptor<?, ?> methodDescriptor, BooleanSource callOptions, TypedBundle metadata, CallScope scope) {
        if (!PlayerState.isRetryEnabled(component)) {
            AsyncCallFactory factory = delegate(new TypedTriple(methodDescriptor, metadata, callOptions));
            // The scope is attached only around newCall, and the finally block restores the
            // previous scope even if newCall throws.
            CallScope previous = scope.attach();
            CallTracer[] tracers = ArgumentUtils.buildTracers(callOptions, metadata, 0, false);
            try {
                return factory.newCall(methodDescriptor, metadata, callOptions, tracers);
            } finally {
                scope.detach(previous);
            }
        } else {
            TokenBucket tokenBucket = PlayerState.getBucketProvider(component).currentBucket();
            MethodConfig2 config = callOptions.getOption(MethodConfig2.KEY);
            // Both values come from the MethodConfig2 option and stay null when the call options
            // carry none.
            StatsSnapshot statsSnapshot = config == null ? null : config.statsSnapshot;
            ClosedTask closedTask = config != null ? config.closedTask : null;

            return new ChannelCall<>(this, methodDescriptor, metadata, callOptions, statsSnapshot, closedTask, tokenBucket, scope);
        }
    }
}
