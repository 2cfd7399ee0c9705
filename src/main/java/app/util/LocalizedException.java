package app.util;

public class LocalizedException extends Exception {

  public static final long serialVersionUID = -9096984648537046218L;

  /**
   * Key of the message.
   */
  public String messageKey;

  /**
   * Arguments for the message.
   */
  public Object[] arguments;

  /**
   * @param messageKey key of the message
   * @param arguments arguments for the message
   */
  public LocalizedException(final String messageKey, final Object[] arguments) {
    this.messageKey = messageKey;
    this.arguments = arguments;
  }

  /**
   * @return the message key
   */
  public String getMessageKey() {
    return messageKey;
  }

  /**
   * @return the message arguments
   */
  public Object[] getArguments() {
    return arguments;
  }

}
