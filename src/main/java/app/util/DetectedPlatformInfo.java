package app.util;

/** The platform access used when the probed platform class can be loaded. */
public class DetectedPlatformInfo extends PlatformInfo {
}
