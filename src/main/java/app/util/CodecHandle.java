package app.util;

/** A backend: adds what it needs to each event before it is stored, and sends stored events. */
public interface CodecHandle extends NetworkRequest {

    EventRequest loadWith(EventRequest event);
}
