/*
 * Wraps one Payload and hands it to a Handler2 on each accept call. toString renders the payload
 * between a prefix built by the loop below and a suffix from JarVerifier.decodeWithTable.
 */
package app.util;

public class PayloadVisitor implements Visitor<Handler2> {

    public final Payload payload;

    public PayloadVisitor(Payload payload) {
        this.payload = payload;
    }

    @Override
    public void accept(Handler2 visitor) {
        visitor.handle(payload);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null payload into "null" rather than throwing.
        String content = String.valueOf(payload);
        // The capacity is 21 plus the length of the payload text, sized ahead of the appends.
        StringBuilder builder = new StringBuilder(21 + String.valueOf(content).length());
        // Decode the prefix text
        short key = (short) (SeedSource.current() ^ 0xFFFFCC9C);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            codePoints[count] = kind.toCodePoint(key + key + count + kind.fromCodePoint(c));
            count++;
        }
        return builder
        .append(new String(codePoints, 0, count))
        .append(content)
        .append(JarVerifier.decodeWithTable("", (short) (MathUtils.mixSeed() ^ 0xFFFFCB96)))
        .toString();
    }
}
