package app.util;

public interface ItemHandler<T extends ChildView> {
    void handle(T viewGroup, int i);
}
