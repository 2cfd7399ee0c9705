/*
 * IOException carrying a message, a cause, or both; the cause is attached through initCause after
 * the superclass constructor runs.
 */
package app.util;

import java.io.IOException;

public final class ChannelException extends IOException {
  public static final long serialVersionUID = 1L;

  public ChannelException(String reason) {
	  super(reason);
  }

  /**
   * @param cause caught exception.
   */
  public ChannelException(String reason, Throwable cause) {
	  super(reason);
	  this.initCause(cause);
  }

  /**
   * @param cause caught exception.
   */
  public ChannelException(Throwable cause) {
	  // No message is set here, so getMessage returns null.
	  this.initCause(cause);
  }
}
