package app.util;

public interface Encoder2<T> extends ValueReader<T> {

    @Override
    int readValue(ByteReader reader, int position, T target, int length);

}
