package app.util;

import java.text.MessageFormat;

/** An exception whose message is a pattern filled with arguments when it is read. */
public class FormattedErrorBase extends RuntimeException {
    public final Object[] args;

    public FormattedErrorBase(String message, Object[] args) {
        super(message);
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String getMessage() {
        String pattern = super.getMessage();
        return args == null || args.length == 0 || pattern == null ? pattern : MessageFormat.format(pattern, args);
    }
}
