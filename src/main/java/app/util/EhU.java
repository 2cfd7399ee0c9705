package app.util;

/** The attributes handed on with a subchannel; {@link #vr} holds none. */
public final class EhU {
    public static final EhU vr = new EhU();
}
