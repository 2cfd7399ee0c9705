/*
 * Maps a Java field to a JSON property name: each constant overrides translateName, and the two
 * static helpers do the case work that the non-default constants share.
 */
package app.util;

import java.lang.reflect.Field;
import java.util.Locale;

/** The standard ways of naming JSON properties after Java fields. */
public enum FieldNaming implements FieldNamer {

    /** The field's own name. */
    DEFAULT {
        @Override
        public String translateName(Field f) {
            return f.getName();
        }
    },
    UPPER_CAMEL_CASE {
        @Override
        public String translateName(Field f) {
            return upperCaseFirstLetter(f.getName());
        }
    },
    LOWER_CASE_WITH_UNDERSCORES {
        @Override
        public String translateName(Field f) {
            return separateCamelCase(f.getName(), '_').toLowerCase(Locale.ENGLISH);
        }
    },
    LOWER_CASE_WITH_DASHES {
        @Override
        public String translateName(Field f) {
            return separateCamelCase(f.getName(), '-').toLowerCase(Locale.ENGLISH);
        }
    };

    /**
     * Puts the separator before each uppercase letter except the first character, so the two
     * lowercase constants turn someFieldName into some_field_name and URLKey into u_r_l_key.
     */
    static String separateCamelCase(String name, char separator) {
        StringBuilder translation = new StringBuilder();
        for (int i = 0, length = name.length(); i < length; i++) {
            char character = name.charAt(i);
            if (Character.isUpperCase(character) && translation.length() != 0) translation.append(separator);
            translation.append(character);
        }
        return translation.toString();
    }

    /**
     * Uppercases the first letter found and skips any leading non-letters, so _id becomes _Id; a
     * name whose first letter is already uppercase, or that has no letter, comes back unchanged.
     */
    static String upperCaseFirstLetter(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (Character.isLetter(c)) {
                if (Character.isUpperCase(c)) return s;
                char uppercased = Character.toUpperCase(c);
                return i == 0 ? uppercased + s.substring(1) : s.substring(0, i) + uppercased + s.substring(i + 1);
            }
        }
        return s;
    }
}
