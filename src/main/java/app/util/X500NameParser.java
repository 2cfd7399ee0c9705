package app.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.security.auth.x500.X500Principal;

/**
 * Reads attribute values out of an X.500 name in its RFC 2253 form, where the most specific attribute
 * comes first (the host-name verifier looks up a certificate's common name with it).
 */
final class X500NameParser {
    private final String name;

    X500NameParser(X500Principal principal) {
        this.name = principal.getName(X500Principal.RFC2253);
    }

    /** The value of the first attribute of the given type (case-insensitive), or null when there is none. */
    String findMostSpecific(String attributeType) {
        int position = 0;
        int length = name.length();
        while (position < length) {
            int equals = name.indexOf('=', position);
            if (equals < 0) {
                return null;
            }
            String type = name.substring(position, equals).trim();
            ByteArrayOutputStream value = new ByteArrayOutputStream();
            int i = equals + 1;
            boolean quoted = i < length && name.charAt(i) == '"';
            if (quoted) {
                i++;
            }
            for (; i < length; i++) {
                char c = name.charAt(i);
                if (quoted && c == '"') {
                    quoted = false;
                } else if (c == '\\' && i + 1 < length) {
                    if (i + 2 < length && isHex(name.charAt(i + 1)) && isHex(name.charAt(i + 2))) {
                        value.write(Integer.parseInt(name.substring(i + 1, i + 3), 16));
                        i += 2;
                    } else {
                        append(value, name.charAt(++i));
                    }
                } else if (!quoted && (c == ',' || c == '+' || c == ';')) {
                    break;
                } else {
                    append(value, c);
                }
            }
            if (type.equalsIgnoreCase(attributeType)) {
                return new String(value.toByteArray(), StandardCharsets.UTF_8).trim();
            }
            position = i + 1;
        }
        return null;
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private static void append(ByteArrayOutputStream out, char c) {
        byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
