package app.util;

/** What a client tells of the device and the application build it runs on. */
public abstract class OptionsResult {
}
