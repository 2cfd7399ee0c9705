package app.util;

/** The media browser's debug switch: its connection tasks log their state when it is on. */
public class ServiceSettings {
    public static final boolean debug = false;
}
