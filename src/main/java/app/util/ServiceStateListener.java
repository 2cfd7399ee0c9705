package app.util;

public final class ServiceStateListener implements TaskConfig
{
@Override
public boolean onStateChanged(TaskState newState)
{
	// When becoming ACTIVE while still STARTING, mark the action as pending
	// and post the owner's timeout runnable.
	if (newState == TaskState.FINISHED) {
		CaptureMode currentState=SessionHost.getSessionState(owner);

		if (currentState == CaptureMode.DISABLED) {
			return false;
		}
		else if (currentState == CaptureMode.SINGLE) {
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
