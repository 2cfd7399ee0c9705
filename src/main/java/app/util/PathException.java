package app.util;

/** An XPath expression of an identity constraint that can't be parsed: the message key. */
public class PathException extends Exception {
    private final String messageKey;

    public PathException(String messageKey) {
        super(messageKey);
        this.messageKey = messageKey;
    }

    public String getMessageKey() {
        return messageKey;
    }
}
