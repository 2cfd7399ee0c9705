package app.util;

/** The kiosk screen, told the size of each device list (its tile counts) and of the list it shows. */
public interface OnAuthListener {
    void updateCounts(ListType type, int count);

    void updateCurrentTile(ListType type, int count);
}
