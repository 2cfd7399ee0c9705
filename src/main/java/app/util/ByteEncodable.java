package app.util;

import java.util.Set;

/** A named value that is sent as bytes in one of the encodings it names. */
public interface ByteEncodable {

    String getName();

    byte[] toByteArray();

    Set<TaggedString> getValidTypes();
}
