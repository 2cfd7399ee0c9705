/*
 * Converts a Character to and from a one-character JSON string, with JSON null mapping to null in
 * both directions.
 */
package app.util;

import java.io.IOException;

public class CharacterTypeAdapter extends TypeAdapter<Character> {

  @Override
  public Character read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String str = in.nextString();
    // An empty or longer string throws ChainedRuntimeException, with the offending string appended
    // to the message.
    if (str.length() != 1) {
      throw new ChainedRuntimeException(
          StringDecoderA.decodeString("",
              (short) (RenderStateSeedSource.getSeed() ^ 0x79fC),
              (short) (RenderStateSeedSource.getSeed() ^ 0x6767)) + str);
    }
    return str.charAt(0);
  }

  @Override
  public void write(JsonWriter2 out, Character value) throws IOException {
    out.value(value == null ? null : String.valueOf(value));
  }
}
