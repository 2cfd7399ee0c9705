package app.util;

public interface ErrorCallback
{
	public void onError(final Exception error);

	public void onResponse(final PreviewFrame response);
}
