package app.util;

/** Interface for holding a CornerShape, with methods to get and set it.*/
public interface StateHolder3 {
    /**
     * @return The current state of the holder.
     */
    CornerShape getState();

    /**
     * @param state The new state of the holder.
     */
    void setState(CornerShape state);
}
