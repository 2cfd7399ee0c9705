/*
 * Holds the extras read from an activity result and prints them as labelled lines. fromResult
 * turns a result code and the returned Intent into an instance. On RESULT_OK it reads title,
 * description, payload, code, subject and detail extras, each under a key rebuilt at runtime from
 * a literal and a seeded value, and also keeps the Intent. Any other result code gives an instance
 * that holds only the Intent. toString writes each field after a label built the same runtime way,
 * one per line, and shows the payload only by its length.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultData {

    public final String title;
    public final String description;
    /**
     * The constructor stores the caller's array itself and getPayload returns that same array, so
     * every holder shares one buffer.
     */
    public final byte[] payload;
    /**
     * Boxed so that an absent int extra can be kept as null; fromResult maps its default sentinel
     * to null.
     */
    public final Integer code;
    public final String subject;
    public final String detail;
    public final Intent intent;

    public ActivityResultData(String title, String description, byte[] payload, Integer code,
                              String subject, String detail, Intent intent) {
        this.title = title;
        this.description = description;
        this.payload = payload;
        this.code = code;
        this.subject = subject;
        this.detail = detail;
        this.intent = intent;
    }

    /**
     * Used for results that are not RESULT_OK: all six extra fields are null and only the Intent
     * is kept.
     */
    public ActivityResultData(Intent intent) {
        this(null, null, null, null, null, null, intent);
    }

    public ActivityResultData() {
        this(null, null, null, null, null, null, null);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getPayload() {
        return payload;
    }

    public Integer getCode() {
        return code;
    }

    public String getSubject() {
        return subject;
    }

    public String getDetail() {
        return detail;
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public String toString() {
        // A null payload is reported as length 0, so toString does not fail when no byte extra was
        // present.
        int payloadLen = payload == null ? 0 : payload.length;

        StringBuilder sb = new StringBuilder();
        // Each label comes from a decoder given a literal and a key made by XORing a seed getter
        // with a constant. The field value follows the label, and a newline closes each line; null
        // fields print as "null".
        sb.append(AppUtils.decodeString("", (short) (SeedBase.getSeed() ^ 0xffff8f7f))).append(description).append('\n');

        // Key and step for the per-character shift below. Because + binds tighter than ^, position
        // i gets keys[i % keys.length] ^ (2*firstKey + i*firstStep), which is then added to the
        // character's category value. Example: table entry 5, key 2, step 1, i 3 gives 5 ^ 7 = 2.
        short firstKey = (short) (SeedGenerator.getSeed() ^ 0xffff8dee);
        short firstStep = (short) (SeedGenerator.getSeed() ^ 0xffff8511);
        // Sized by the literal's char count, which is enough because each code point takes at
        // least one char; only the first firstLength slots are turned into the String.
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int base = category.encodeValue(ch);
            short[] keys = KeyTable.keys;
            firstChars[firstLength] = category.decodeValue(
                    (keys[firstLength % keys.length] ^ firstKey + firstKey + firstLength * firstStep) + base);
            firstLength++;
        }
        sb.append(new String(firstChars, 0, firstLength)).append(title).append('\n');
        sb.append(ApkPathResolver.decodeXorText("", (short) (SeedGenerator.getSeed() ^ 0xffffa1ee))).append(payloadLen);

        // The second label subtracts 3*secondKey + i from each character's category value, so the
        // shift grows by one at each position.
        short secondKey = (short) (SeedProvider.getSeed() ^ 0x539b);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            secondChars[secondLength] = category.decodeValue(
                    category.encodeValue(ch) - (secondKey + secondKey + secondKey + secondLength));
            secondLength++;
        }
        sb.append(new String(secondChars, 0, secondLength)).append(code).append('\n');

        // The third label subtracts thirdKey + i from each character's category value.
        short thirdKey = (short) (SeedRegistry.getSeed() ^ 0x7b47);
        int[] thirdChars = new int["".length()];
        CharCursor thirdCursor = new CharCursor("");
        int thirdLength = 0;
        while (thirdCursor.hasNext()) {
            int ch = thirdCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            thirdChars[thirdLength] = category.decodeValue(category.encodeValue(ch) - (thirdKey + thirdLength));
            thirdLength++;
        }
        sb.append(new String(thirdChars, 0, thirdLength)).append(subject).append('\n');

        // The fourth label adds (i*fourthStep) ^ fourthKey, because the multiplication binds
        // first. Example: i 2, step 3, key 1 gives 6 ^ 1 = 7.
        short fourthKey = (short) (SeedSource.getSeed() ^ 0xffffdc36);
        short fourthStep = (short) (SeedSource.getSeed() ^ 0xfffffd44);
        int[] fourthChars = new int["".length()];
        CharCursor fourthCursor = new CharCursor("");
        int fourthLength = 0;
        while (fourthCursor.hasNext()) {
            int ch = fourthCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            fourthChars[fourthLength] = category.decodeValue((fourthLength * fourthStep ^ fourthKey) + category.encodeValue(ch));
            fourthLength++;
        }
        sb.append(new String(fourthChars, 0, fourthLength)).append(detail).append('\n');
        // The Intent is appended through its own toString; a null Intent prints "null".
        sb.append(DualKeyDecoder.decode("",
                (short) (SeedHolder.getSeed() ^ 0xffffcd5f), (short) (SeedHolder.getSeed() ^ 0xfffff6c8)))
                .append(intent).append('\n');
        return sb.toString();
    }

    /**
     * On RESULT_OK the Intent is dereferenced at once, so a null data there throws
     * NullPointerException. For any other code it is only stored.
     */
    public static ActivityResultData fromResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra(LegacyUtils.decodeString("",
                    (short) (SeedRegistry.getSeed() ^ 0x5f94)));

            short descriptionKey = (short) (SeedRegistry.getSeed() ^ 0x2a2b);
            int[] descriptionChars = new int["".length()];
            CharCursor descriptionCursor = new CharCursor("");
            int descriptionLength = 0;
            while (descriptionCursor.hasNext()) {
                int ch = descriptionCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                // The description key adds 2*descriptionKey + i to each character's category
                // value.
                descriptionChars[descriptionLength] = category.decodeValue(
                        descriptionKey + descriptionKey + descriptionLength + category.encodeValue(ch));
                descriptionLength++;
            }
            String description = data.getStringExtra(new String(descriptionChars, 0, descriptionLength));

            byte[] payload = data.getByteArrayExtra(TextDecoder.decode("",
                    (short) (SeedRegistry.getSeed() ^ 0x4e62)));
            // Integer.MIN_VALUE is the default used when the extra is absent. The next line maps
            // it to null, so an extra that really holds MIN_VALUE also ends up null.
            int intCode = data.getIntExtra(AppUtils.decodeStringOffset("",
                    (short) (SeedHolder.getSeed() ^ 0xffffecc3)), Integer.MIN_VALUE);
            Integer code = intCode == Integer.MIN_VALUE ? null : intCode;
            String subject = data.getStringExtra(LegacyUtils.decodeStringMasked("",
                    (short) (SeedSource.getSeed() ^ 0xffffa2e0)));

            short detailKey = (short) (SeedStore.getSeed() ^ 0xffffe39e);
            short detailOffset = (short) (SeedStore.getSeed() ^ 0xffff8752);
            int[] detailChars = new int["".length()];
            CharCursor detailCursor = new CharCursor("");
            int detailLength = 0;
            while (detailCursor.hasNext()) {
                int ch = detailCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                // The detail key adds detailKey + i + detailOffset to each character's category
                // value.
                detailChars[detailLength] = category.decodeValue(
                        detailKey + detailLength + category.encodeValue(ch) + detailOffset);
                detailLength++;
            }
            String detail = data.getStringExtra(new String(detailChars, 0, detailLength));

            // The Intent is kept together with the extracted extras, so callers can still read
            // other extras from it.
            return new ActivityResultData(
                    title, description, payload, code, subject, detail, data);
        } else {
            return new ActivityResultData(data);
        }
    }
}
