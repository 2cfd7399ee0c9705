/*
 * Relays connection events to a StateListener for one session. Each received Either is applied to
 * the session's PlayerState before the listener sees it. Completion unregisters the listener,
 * reports the connection done, then signals termination.
 */
package app.util;

public final class SessionCallback3 extends ConnectionHandler {
	public final Session session;
	public final StateListener callback;

	public SessionCallback3(Session session, StateListener callback) {
		this.session = session;
		this.callback = callback;
	}

	@Override
	public void onComplete(Connection3 connection) {
		PlayerState.listeners(this.session.context).remove(this.callback);
		PlayerState.connectionTracker(this.session.context).onConnectionDone(connection);
		this.callback.onTerminated();
		PlayerState.onListenerRemoved(this.session.context);
	}

	@Override
	public void onReceive(Connection3 connection, Either either) {
		PlayerState.applyState(this.session.context, either);
		this.callback.updateState(either);
	}
}
