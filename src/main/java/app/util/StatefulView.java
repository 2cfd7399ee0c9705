package app.util;

public interface StatefulView {
	int[] getState();
	boolean onStateChange(int[] state);
	void jumpToCurrentState();

	/** Told that the text it draws changed style; passed on to the size and metrics hooks. */
	default void onTextStyleChanged() {
		onTextChanged();
	}

	default void onTextChanged() {
		onTextMetricsChanged();
	}

	default void onTextMetricsChanged() {
	}
}
