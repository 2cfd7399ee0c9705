package app.util;

/**
 * FormattedException provides support for error messages with arguments.
 */
public class FormattedException extends FormattedErrorBase{

    public static final long serialVersionUID = -4104066085909970654L;

    /**
     * Constructs a new FormattedException with the given detail message.
     *
     * @param message        the detail message
     * @param args is the list of arguments
     */
    public FormattedException(final String message, Object[] args) {
        super(message, args);
    }
}
