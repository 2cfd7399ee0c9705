package app.util;

/** The helper a channel hands to the parts that create its connections (see {@link PlayerState}). */
public interface HelperProvider {
}
