package core;

import app.util.Logger3;

/** The app logger under the name its callers here use. */
public final class LogUtil extends Logger3 {
}
