package app.util;

/** The kind of the stubs that wait for their call's result (the value of {@link Key2#KEY}). */
public enum Default {
    VALUE
}
