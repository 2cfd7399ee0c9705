/*
 * Rejects a value unless CharProperties accepts it as a sequence of identifier-part characters,
 * throwing JsonSyntaxError with the value as its argument; the store is not used.
 */
package app.util;

public class NameValidator extends ArgumentValidator {
    @Override
    public void onValue(String str, KeyValueStore2 keyValueStore2) throws JsonSyntaxError {
        if (!CharProperties.isIdentifierPartSequence(str)) {
            throw new JsonSyntaxError(CryptoUtils.decodeString("", (short) (KeyProviderE.getDeviceKey() ^ 0x4c0b), (short) (KeyProviderE.getDeviceKey() ^ 0x6d39)), new Object[]{str});
        }
    }
}
