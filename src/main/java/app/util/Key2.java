package app.util;

/** The priority of an event and of the destination it is sent to. */
public enum Key2 {
    /** The default priority. */
    SUCCESS,
    /** A very low priority, for events that may wait long. */
    FAILURE,
    /** The highest priority, for events sent as soon as possible. */
    ERROR;

    /** The call option that tells which kind of stub made a call (see ChannelStub, ServiceStub). */
    public static final TypedKey<Object> KEY = TypedKey.of("stubType");

    public static final TypedKey<Object> STUB_KEY = KEY;
}
