package app.util;

/** Extra items that travel with a parser event (for example schema information), by name. */
public interface AttributePayload {
    Object putItem(String key, Object item);

    Object getItem(String key);

    /** The item stored under the name, as a member of the event. */
    Object getMember(String key);

    void clear();

    default void reset() {
        clear();
    }
}
