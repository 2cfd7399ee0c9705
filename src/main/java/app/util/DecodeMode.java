package app.util;

/** How a power-of-two sampling strategy rounds its sample size. */
public enum DecodeMode {
    DEFAULT
}
