package app.util;

/** Task that hands the request to the dispatcher */
public final class ConnectionTask implements Runnable {
	public final ListenerDispatcher owner;
	public final ErrorReporter2 request;

	public ConnectionTask(final ListenerDispatcher owner, final ErrorReporter2 request) {
		this.owner = owner;
		this.request = request;

	}

	@Override
	public void run() {
		ListenerDispatcher.dispatchFailureTo(owner, request);
	}
}
