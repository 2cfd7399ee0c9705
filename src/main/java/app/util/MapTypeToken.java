package app.util;

import java.util.Map;

/** The type {@code Map<String, String>}, for the JSON engine. */
public class MapTypeToken extends TypeToken<Map<String, String>> {
}
