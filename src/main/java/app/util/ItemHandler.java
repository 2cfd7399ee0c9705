package app.util;

public interface ItemHandler<T extends ChildView> {
    void handle(T viewGroup, int i);

    /** The same notification under the name listeners of item changes implement. */
    default void onItemChanged(T viewGroup, int i) {
        handle(viewGroup, i);
    }
}
