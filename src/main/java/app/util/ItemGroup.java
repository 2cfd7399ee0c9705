/*
 * Value object holding a list of GroupItem values, a Metadata source and an optional tag. The
 * constructor copies the items into an unmodifiable list and rejects a null list or source.
 * builder and toBuilder make changes through ItemGroupBuilder, which can start from an existing
 * group's values. equals and hashCode both use all three fields through EqualityUtils, so groups
 * with equal contents work interchangeably as map or set keys. toString gives each field a label
 * through FieldStrings.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public final class ItemGroup {
    public final List<GroupItem> items;
    public final Metadata source;
    @Nullable
    public final Object tag;

    public ItemGroup(List<GroupItem> items, Metadata source, @Nullable Object tag) {
        short seed = (short) (Environment.getSeed() ^ 0xffffe0f8);
        short key = (short) (Environment.getSeed() ^ 0xffff9e92);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[i] = codec.encode(seed + i + codec.decode(codePoint) - key);
            i++;
        }
        // The null check runs before the copy, so a null list fails in Checks. Copying before
        // wrapping means later changes to the caller's list do not show up in this group.
        this.items = Collections.unmodifiableList(new ArrayList<>(
                Checks.checkNotNull(items, new String(codePoints, 0, i))));
        this.source = Checks.checkNotNull(source, ClientUtil.decodeTextWithKey("",(short)(AppSeedSource.getSeed() ^ 0xffffaa76),(short)(AppSeedSource.getSeed() ^ 0xffffd6e7)));
        // The tag is the only field allowed to be null.
        this.tag = tag;
    }

    public static ItemGroupBuilder builder() {
        return new ItemGroupBuilder();
    }

    public ItemGroupBuilder toBuilder() {
        // Creates a new builder filled with all three current values, so the caller only has to
        // set what differs.
        return builder().setItems(items).setSource(source).setTag(tag);
    }

    public List<GroupItem> getItems() {
        return items;
    }

    public Metadata getSource() {
        return source;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    @Override
    public String toString() {
        // Each of the three labels is built by its own loop, and the labels are then passed to the
        // helper in the order items, source, tag.
        FieldStringBuilder helper = FieldStrings.of(this);

        short itemsSeed = (short) (ClockSeed.getSeed() ^ 0xfffffba5);
        short itemsKey = (short) (ClockSeed.getSeed() ^ 0xffff9a13);
        int[] itemsCodePoints = new int["".length()];
        CodePointCursor itemsCursor = new CodePointCursor("");
        int i = 0;
        while (itemsCursor.hasNext()) {
            int codePoint = itemsCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            itemsCodePoints[i] = codec.encode(decoded - (keys[i % keys.length] ^ i * itemsKey + itemsSeed));
            i++;
        }
        String itemsName = new String(itemsCodePoints, 0, i);

        short sourceSeed = (short) (DeviceSeed.getSeed() ^ 0xffffe7bc);
        int[] sourceCodePoints = new int["".length()];
        CodePointCursor sourceCursor = new CodePointCursor("");
        int j = 0;
        while (sourceCursor.hasNext()) {
            int codePoint = sourceCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            sourceCodePoints[j] = codec.encode(codec.decode(codePoint) - (sourceSeed ^ j));
            j++;
        }
        String sourceName = new String(sourceCodePoints, 0, j);

        short tagSeed = (short) (AppSeedSource.getSeed() ^ 0xffffefa9);
        short tagKey = (short) (AppSeedSource.getSeed() ^ 0xffffe637);
        int[] tagCodePoints = new int["".length()];
        CodePointCursor tagCursor = new CodePointCursor("");
        int k = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            tagCodePoints[k] = codec.encode(codec.decode(codePoint) - (k * tagKey ^ tagSeed));
            k++;
        }
        String tagName = new String(tagCodePoints, 0, k);

        return helper
                .add(itemsName, items)
                .add(sourceName, source)
                .add(tagName, tag)
                .toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal groups always have equal
        // hash codes.
        return EqualityUtils.hash(items, source, tag);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, and because the class is final no subclass can break the
        // symmetry of equals.
        if (!(obj instanceof ItemGroup)) {
            return false;
        }

        ItemGroup that = (ItemGroup) obj;
        return EqualityUtils.equal(this.items, that.items)
                && EqualityUtils.equal(this.source, that.source)
                && EqualityUtils.equal(this.tag, that.tag);
    }
}
