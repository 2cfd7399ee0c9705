package app.util;

import java.util.regex.Pattern;

/** The text that {@link Float#parseFloat} takes: decimal or hexadecimal floating-point, NaN, Infinity. */
public final class FloatSyntax {
    public static final Pattern PATTERN = Pattern.compile("[+-]?(?:NaN|Infinity"
            + "|(?:\\d+(?:\\.\\d*)?|\\.\\d+)(?:[eE][+-]?\\d+)?[fFdD]?"
            + "|0[xX](?:[0-9a-fA-F]+(?:\\.[0-9a-fA-F]*)?|\\.[0-9a-fA-F]+)[pP][+-]?\\d+[fFdD]?)");

    private FloatSyntax() {}
}
