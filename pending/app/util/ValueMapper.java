package app.util;

public interface ValueMapper {
    Payload transform(Payload payload);

    Output convert(Source source);
}
