package app.util;

/** Describes one array type to {@link LruObjectPool}. */
public interface adminView<T> {
    String getTag();

    int getSize(T array);

    int getBytesPerItem();

    T newArray(int length);
}
