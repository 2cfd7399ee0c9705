/*
 * Renderer step that makes the reader treat the pending property name as a value. Tree readers do
 * this through promoteNameToValue; other readers have their peeked token code rewritten.
 */
package app.util;

import java.io.IOException;

public class TokenTypeAdjuster extends Renderer {
    @Override
    public void process(JsonReader reader) throws IOException {
        if (reader instanceof TreeJsonReader) {
            TreeJsonReader treeReader = (TreeJsonReader) reader;
            treeReader.promoteNameToValue();
            return;
        }
        int peeked = reader.peeked;
        if (peeked == 0) {
            // When peeked is 0, doPeek is called to get a code before mapping it.
            peeked = reader.doPeek();
        }
        // Codes map 13 to 9, 12 to 8 and 14 to 10; any other code throws, with the peeked token
        // and the reader location appended to the message.
        if (peeked == 13) {
            reader.peeked = 9;
        } else if (peeked == 12) {
            reader.peeked = 8;
        } else if (peeked == 14) {
            reader.peeked = 10;
        } else {
            throw new IllegalStateException(CryptoUtils.decodeString("",
                    (short) (DecodeSeed.value() ^ 0x2aa9), (short) (DecodeSeed.value() ^ 0x1fd)) + reader.peek() + reader.locationString());
        }
    }
}
