/*
 * Call wrapper that binds a channel, call options, a method and a transport. It passes LogWriter
 * the executor, timeout and call state derived from them. runOnExecutor sends an ExecutionTask to
 * the resolved executor, and cancellation queues a StartCallTask after the superclass has handled
 * it.
 */
package app.util;

public final class ExecutorCall2<ReqT, RespT> extends LogWriter<ReqT, RespT> {
    public final Config channel;
    public final CallScope callOptions;
    public final Method2<ReqT, RespT> executor;
    public final BooleanSource transport;

    public ExecutorCall2(final Config channel, final CallScope callOptions,
                  final Method2<ReqT, RespT> executor, final BooleanSource transport) {
        super(PlayerState.resolveExecutor(channel.settings, transport),
                PlayerState.resolveTimeout(channel.settings),
                transport.getCallState());
        this.channel = channel;
        this.callOptions = callOptions;
        this.executor = executor;
        this.transport = transport;
    }

    public void runOnExecutor() {
        PlayerState.resolveExecutor(channel.settings, transport).execute(new ExecutionTask(this));
    }

	@Override
	public void onCancel() {
    	super.onCancel();
        // Runs after super.onCancel. It uses channel.settings.executor directly, not the executor
        // resolved with the transport.
        channel.settings.executor.execute(new StartCallTask(this));
	}

}
