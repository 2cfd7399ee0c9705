package app.util;

public interface ItemChangeListener {
    void onItemChanged(Event3 event, int position, boolean flag);

    void onItemEvent(Event3 event, int position);
}
