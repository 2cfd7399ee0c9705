/*
 * A callback interface for a session's events. Open, close, error, retry, timeout, finish, state
 * changes and named or coded alerts each receive an AttributePayload and may throw
 * WrappedException5. The session itself is read and replaced through getSession and setSession.
 */
package app.util;

public interface StateListener {
	public static final short STATE_ZERO = 0;
	public static final short STATE_ONE = 1;
	public static final short STATE_TWO = 2;
	/**
	 * The names skip THREE, so STATE_FOUR holds 3 and STATE_FIVE holds 4. Compare these constants
	 * by value, not by the number in their names.
	 */
	public static final short STATE_FOUR = 3;
	public static final short STATE_FIVE = 4;

	void onNamedEvent(String event, AttributePayload payload) throws WrappedException5;

	ResultHolder3 getSession();

	void onOpen(AttributePayload payload) throws WrappedException5;

	void onClose(AttributePayload payload) throws WrappedException5;

	void onError(AttributePayload payload) throws WrappedException5;

	/**
	 * state is expected to be one of the STATE_ constants above, which run from 0 to 4.
	 */
	void onStateChange(short state, AttributePayload payload) throws WrappedException5;

	void onAlert(short code, AttributePayload payload) throws WrappedException5;

	void onRetry(AttributePayload payload) throws WrappedException5;

	void onTimeout(AttributePayload payload) throws WrappedException5;

	void setSession(ResultHolder3 session);

	void onNamedAlert(String alertName, AttributePayload payload) throws WrappedException5;

	void onFinish(AttributePayload payload) throws WrappedException5;

}
