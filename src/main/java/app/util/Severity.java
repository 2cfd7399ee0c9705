package app.util;

/** An encoded payload given encoding first. */
public final class Severity extends PayloadData {

    public Severity(TaggedString encoding, byte[] bytes) {
        super(bytes, encoding);
    }
}
