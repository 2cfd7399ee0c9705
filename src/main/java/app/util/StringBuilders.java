package app.util;

/** Text helpers for header values: a quoted string as a multipart part's disposition names it. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends {@code value} in quotes; line breaks and quotes inside are percent-escaped. */
    public static StringBuilder appendEscaped(StringBuilder target, String value) {
        target.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\n') {
                target.append("%0A");
            } else if (c == '\r') {
                target.append("%0D");
            } else if (c == '"') {
                target.append("%22");
            } else {
                target.append(c);
            }
        }
        return target.append('"');
    }
}
