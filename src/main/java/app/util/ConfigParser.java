package app.util;

import java.util.Map;

/** Turns a raw service config (a JSON object as maps and lists) into a parsed config or an error. */
public abstract class ConfigParser {
    public abstract Result3 evaluate(Map<String, ?> rawServiceConfig);
}
