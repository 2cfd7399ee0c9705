/*
 * Base for objects that wrap a Constants3 and render themselves through describe, which toString
 * returns as is; the static helpers build newline-separated text.
 */
package app.util;

public abstract class DescribableBase {
    public final Constants3 delegate;

    public abstract String describe();

    public DescribableBase(Constants3 constants3) {
        this.delegate = constants3;
    }

    public final Constants3 getDelegate() {
        return this.delegate;
    }

    @Override
    public final String toString() {
        return describe();
    }

    public static void appendLine(String str, StringBuilder stringBuilder) {
        if (str != null && !str.isEmpty()) {
            // Null and empty strings are skipped and a newline goes only between entries:
            // appending "a", "" and "b" to an empty builder gives "a\nb".
            if (stringBuilder.length() > 0) {
                stringBuilder.append('\n');
            }
            stringBuilder.append(str);
        }
    }

    public static void appendLines(String[] strArr, StringBuilder stringBuilder) {
        if (strArr != null) {
            for (String line : strArr) {
                appendLine(line, stringBuilder);
            }
        }
    }
}
