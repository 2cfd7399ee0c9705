package app.util;

public final class ServiceStateListener implements StateChangeListener
{
@Override
public boolean onStateChanged(ServiceState newState)
{
	// When becoming ACTIVE while still STARTING, mark the action as pending
	// and post the owner's timeout runnable.
	if (newState == ServiceState.ACTIVE) {
		SessionState currentState=SessionHost.getSessionState(owner);

		if (currentState == SessionState.STOPPED) {
			return false;
		}
		else if (currentState == SessionState.STARTING) {
			SessionHost.setPendingAction(owner, true);
			SessionHost.getHandler(owner).post(SessionHost.getTimeoutRunnable(owner));
		}
	}
	return true;
}

public final SessionHost owner;

public ServiceStateListener(SessionHost s)
{
	owner=s;
}

public ServiceStateListener(SessionHost s, AccessMarker marker)
{
	this(s);
}
}
