/*
 * Callback receiving a possibly null ByteSink with completion, error and code values.
 */
package app.util;

import javax.annotation.Nullable;

public interface ParseListener {

    void onStateChanged(@Nullable ByteSink instance, boolean isComplete, boolean hasError, int errorCode);
}
