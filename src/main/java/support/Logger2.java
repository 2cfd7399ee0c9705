package support;

import app.util.Logger3;

/** The app logger under the name its callers here use. */
public final class Logger2 extends Logger3 {
}
