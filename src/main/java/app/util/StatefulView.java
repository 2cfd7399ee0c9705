package app.util;

public interface StatefulView {
	int[] getState();
	boolean onStateChange(int[] state);
	void jumpToCurrentState();
}
