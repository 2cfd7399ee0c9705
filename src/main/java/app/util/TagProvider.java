package app.util;

public final class TagProvider {

    public static String getTag() {
        return TextCipher.decodeStringOffset("", (short) (KeyTweak.value() ^ 0xffffe796));
    }

}
