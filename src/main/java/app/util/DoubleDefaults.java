package app.util;

/** Holds a shared mutable double value. */
public class DoubleDefaults {
    public static double defaultValue = 0;
}
