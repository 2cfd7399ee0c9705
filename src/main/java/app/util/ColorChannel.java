package app.util;

/** One channel of a colour, as {@link RgbColorSource} hands it out. */
public interface ColorChannel {
}
