package app.util;

import java.util.Map;

/**
 * Captures the type {@code Map<String, String>}.
 */
public class StringMapTypeToken extends ReflectedType<Map<String, String>>
{
    public StringMapTypeToken() { super(); }
}
