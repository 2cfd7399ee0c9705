/*
 * Parses and writes the parameter part of a type text. The constructor walks the text with one
 * index: a semicolon, a token name, an equals sign, then a token or quoted value, storing each
 * pair through set. Every get, set and remove trims and lowercases the name. The LinkedHashMap
 * keeps insertion order, so toString writes parameters back in parse order. A repeated name keeps
 * its first position but takes its last value.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a type text ({@code ; name=value; other="quoted value"}): names are
 * case-insensitive, values are kept as given and quoted again when written out.
 */
public class AddressParams {
    private static final String SPECIALS = "()<>@,;:/[]?=\\\"";

    private final Map<String, String> parameters = new LinkedHashMap<String, String>();

    public AddressParams() {
    }

    /**
     * Empty or all-space text gives no parameters. For example, "; charset=utf-8 ; a="x y"" stores
     * charset=utf-8 and a=x y. A missing semicolon, name, equals sign, value or closing quote
     * throws AddressParseException with the whole text.
     */
    public AddressParams(String text) throws AddressParseException {
        int i = 0;
        int length = text.length();
        while (true) {
            i = skipSpace(text, i);
            if (i >= length) {
                return;
            }
            if (text.charAt(i) != ';') {
                throw new AddressParseException(text);
            }
            i = skipSpace(text, i + 1);
            if (i >= length) {
                return;
            }
            int nameStart = i;
            while (i < length && isTokenChar(text.charAt(i))) {
                i++;
            }
            String name = text.substring(nameStart, i);
            i = skipSpace(text, i);
            if (name.isEmpty() || i >= length || text.charAt(i) != '=') {
                throw new AddressParseException(text);
            }
            i = skipSpace(text, i + 1);
            StringBuilder value = new StringBuilder();
            if (i < length && text.charAt(i) == '"') {
                i++;
                while (i < length && text.charAt(i) != '"') {
                    char c = text.charAt(i++);
                    // A backslash makes the next character literal, so \" inside quotes adds a
                    // quote. A backslash as the last character is appended as it is, and the
                    // missing closing quote then throws.
                    if (c == '\\' && i < length) {
                        c = text.charAt(i++);
                    }
                    value.append(c);
                }
                if (i >= length) {
                    throw new AddressParseException(text);
                }
                // Steps past the closing quote. An empty quoted value is accepted, unlike an empty
                // unquoted value.
                i++;
            } else {
                while (i < length && isTokenChar(text.charAt(i))) {
                    value.append(text.charAt(i++));
                }
                if (value.length() == 0) {
                    throw new AddressParseException(text);
                }
            }
            set(name, value.toString());
        }
    }

    private static int skipSpace(String text, int i) {
        while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
            i++;
        }
        return i;
    }

    private static boolean isTokenChar(char c) {
        // Token characters are printable ASCII above the space that are not listed in SPECIALS.
        return c > ' ' && c < 127 && SPECIALS.indexOf(c) < 0;
    }

    public String get(String name) {
        return parameters.get(name.trim().toLowerCase());
    }

    public void set(String name, String value) {
        parameters.put(name.trim().toLowerCase(), value);
    }

    public void remove(String name) {
        parameters.remove(name.trim().toLowerCase());
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            text.append("; ").append(parameter.getKey()).append('=');
            String value = parameter.getValue();
            // An empty value, or one with any non-token character, is written in quotes with its
            // quotes and backslashes escaped, so the constructor reads the same value back.
            boolean token = !value.isEmpty();
            for (int i = 0; i < value.length() && token; i++) {
                token = isTokenChar(value.charAt(i));
            }
            if (token) {
                text.append(value);
            } else {
                text.append('"');
                for (int i = 0; i < value.length(); i++) {
                    char c = value.charAt(i);
                    if (c == '"' || c == '\\') {
                        text.append('\\');
                    }
                    text.append(c);
                }
                text.append('"');
            }
        }
        return text.toString();
    }
}
