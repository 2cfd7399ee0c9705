package app.util;

/**
 * <p>Interface for processes that report their progress.</p>
 */
public interface ProgressListener extends ProgressSink {

    /**
     * Invoked when the observed process reports progress.
     *
     * @param progress The reported progress
     */
    @Override
    void onProgress(final int progress);

}
