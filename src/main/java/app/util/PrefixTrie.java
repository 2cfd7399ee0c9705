/*
 * Holds a list of byte strings together with a trie over them, encoded as an int array and built
 * once by of(). of sorts the inputs and records each sorted entry's original position. It rejects
 * an empty first entry and exact duplicates, and drops longer entries shadowed by an earlier
 * shorter prefix. It then calls build to write the trie into a Buffer3 and copies it out as ints.
 * The list view returns the inputs in caller order, while the trie's terminal values are those
 * original indexes.
 */
package app.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class PrefixTrie extends AbstractList<ByteString2> implements RandomAccess
{
    /**
     * The inputs in caller order; get and size read only this array.
     */
    public final ByteString2[] elements;
    /**
     * Flattened trie: each node begins with a header int, which is minus the byte count for a scan
     * node or the choice count for a select node, followed by the node's prefix index.
     */
    public final int[] offsets;
    
    public PrefixTrie(final ByteString2[] elements, final int[] offsets) {
        this.elements = elements;
        this.offsets = offsets;
    }
    
    public static PrefixTrie of(final ByteString2... array) {
        if (array.length == 0) {
            // With no inputs, the trie is a single select node with zero choices and a prefix
            // index of -1.
            return new PrefixTrie(new ByteString2[0], new int[] { 0, -1 });
        }
        final List list = new ArrayList(Arrays.asList(array));
        // Sorting puts entries that share a prefix into contiguous runs, which both the shadowing
        // pass and build rely on.
        Collections.sort(list);
        // Original position of each sorted entry
        final List<Integer> indexes = new ArrayList<Integer>();
        for (int i = 0; i < list.size(); ++i) {
            indexes.add(-1);
        }
        for (int j = 0; j < list.size(); ++j) {
            // binarySearch finds each input's sorted slot; for example, inputs [b, a] sort to [a,
            // b] and give indexes [1, 0].
            indexes.set(Collections.binarySearch(list, array[j]), j);
        }
        // An empty entry sorts first and would match every input, so it is rejected with
        // IllegalArgumentException.
        if (((ByteString2)list.get(0)).size() == 0) {
            final short mask = (short) (SeedSource.value() ^ 0x7d75);
            final short shift = (short) (SeedSource.value() ^ 0x675);
            final int[] codePoints = new int["".length()];
            final CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.encode(codec.decode(codePoint) - (mask + count) - shift);
                count++;
            }
            final String message = new String(codePoints, 0, count);
            throw new IllegalArgumentException(message);
        }
        // Drops entries that follow a shorter prefix added earlier, since the prefix always matches first
        for (int k = 0; k < list.size(); ++k) {
            final ByteString2 prefix = (ByteString2)list.get(k);
            for (int l = k + 1; l < list.size(); ++l) {
                final ByteString2 candidate = (ByteString2)list.get(l);
                // In sorted order, the first candidate that lacks this prefix ends the run of
                // entries that share it.
                if (!candidate.hasPrefix(prefix)) {
                    break;
                }
                // A candidate with the same length that also has the prefix is an exact duplicate
                // and is rejected.
                if (candidate.size() == prefix.size()) {
                    throw new IllegalArgumentException(StringCipher.decode("", (short) (SeedBank.value() ^ 0xffffda43),
                            (short) (SeedBank.value() ^ 0xffff99c6)) + candidate);
                }
                if (indexes.get(l) > indexes.get(k)) {
                    list.remove(l);
                    indexes.remove(l);
                    // Steps l back so the entry that slid into the removed slot is checked too.
                    --l;
                }
            }
        }
        final Buffer3 buffer3 = new Buffer3();
        // The root is at int offset zero and covers every remaining entry from byte position zero.
        build(0L, buffer3, 0, list, 0, list.size(), indexes);
        // The buffer holds only four-byte ints, so byte size divided by four gives the int count;
        // for example, 12 bytes are 3 ints.
        final int[] a = new int[countInts(buffer3)];
        for (int index = 0; index < a.length; ++index) {
            a[index] = buffer3.readInt();
        }
        // Every int written must have been read back into the array.
        if (!buffer3.isFullyConsumed()) {
            throw new AssertionError();
        }
        // The stored elements are a clone of the caller's array in its original order, including
        // entries dropped from the trie.
        return new PrefixTrie(array.clone(), a);
    }
    
    // Writes the trie node for list[fromIndex, toIndex) at byte position byteStringOffset
    public static void build(final long nodeOffset, final Buffer3 buffer3, final int byteStringOffset, final List<ByteString2> list, int fromIndex, final int toIndex, final List<Integer> indexes) {
        // Each call needs a non-empty range whose entries are all at least byteStringOffset bytes
        // long.
        if (fromIndex >= toIndex) {
            throw new AssertionError();
        }
        for (int i = fromIndex; i < toIndex; ++i) {
            if (list.get(i).size() < byteStringOffset) {
                throw new AssertionError();
            }
        }
        ByteString2 from = list.get(fromIndex);
        final ByteString2 to = list.get(toIndex - 1);
        int prefixIndex = -1;
        // In sorted order, an entry that ends exactly here comes first; its original index becomes
        // this node's prefix index and it leaves the range.
        if (byteStringOffset == from.size()) {
            prefixIndex = indexes.get(fromIndex);
            fromIndex++;
            from = list.get(fromIndex);
        }
        // In a sorted range, if the first and last entries agree at this byte, every entry between
        // them does too, so a scan node is written; otherwise a select node is written.
        if (from.byteAt(byteStringOffset) == to.byteAt(byteStringOffset)) {
            int scanByteCount = 0;
            // Counts the bytes from this position that all entries share; for example, abcx and
            // abcy at offset 0 give 3.
            for (int k = Math.min(from.size(), to.size()), l = byteStringOffset; l < k && from.byteAt(l) == to.byteAt(l); ++l) {
                ++scanByteCount;
            }
            // The child's position is this node's start, plus the ints already in the buffer, two
            // header ints, the scanned bytes, and one int for the child pointer.
            final long childNodesOffset = 1L + (nodeOffset + countInts(buffer3) + 2L + scanByteCount);
            buffer3.writeInt(-scanByteCount);
            buffer3.writeInt(prefixIndex);
            for (int n8 = byteStringOffset; n8 < byteStringOffset + scanByteCount; ++n8) {
                buffer3.writeInt(from.byteAt(n8) & 0xff);
            }
            // When one entry is left, it must end exactly after the scanned bytes, and its
            // original index is written as the terminal value.
            if (fromIndex + 1 == toIndex) {
                if (byteStringOffset + scanByteCount != list.get(fromIndex).size()) {
                    throw new AssertionError();
                }
                buffer3.writeInt(indexes.get(fromIndex));
                return;
            }
            else {
                final Buffer3 childNodes = new Buffer3();
                // Child pointers are written as negative positions, while terminal values are
                // non-negative original indexes; childNodes is still empty here, so this writes
                // minus childNodesOffset.
                buffer3.writeInt((int)((countInts(childNodes) + childNodesOffset) * -1L));
                build(childNodesOffset, childNodes, byteStringOffset + scanByteCount, list, fromIndex, toIndex, indexes);
                buffer3.writeBuffer(childNodes, childNodes.size());
            }
        }
        else {
            // Equal bytes sit next to each other in sorted order, so each change between
            // neighbours adds one choice.
            int selectChoiceCount = 1;
            for (int n10 = fromIndex + 1; n10 < toIndex; ++n10) {
                if (list.get(n10 - 1).byteAt(byteStringOffset) != list.get(n10).byteAt(byteStringOffset)) {
                    ++selectChoiceCount;
                }
            }
            // Children start after the two header ints and, for each choice, one byte int and one
            // result int.
            final long childNodesOffset = nodeOffset + countInts(buffer3) + 2L + selectChoiceCount * 2;
            buffer3.writeInt(selectChoiceCount);
            buffer3.writeInt(prefixIndex);
            for (int n12 = fromIndex; n12 < toIndex; ++n12) {
                final byte byteAt = list.get(n12).byteAt(byteStringOffset);
                // Writes each distinct byte once, in ascending order.
                if (n12 == fromIndex || byteAt != list.get(n12 - 1).byteAt(byteStringOffset)) {
                    buffer3.writeInt(byteAt & 0xff);
                }
            }
            final Buffer3 childNodes = new Buffer3();
            int n13 = fromIndex;
            while (n13 < toIndex) {
                final byte byteAt2 = list.get(n13).byteAt(byteStringOffset);
                final int next = n13 + 1;
                int m = next;
                while (true) {
                    if (m < toIndex) {
                        if (byteAt2 != list.get(m).byteAt(byteStringOffset)) {
                            break;
                        }
                        ++m;
                    }
                    else {
                        m = toIndex;
                        break;
                    }
                }
                // A group of one entry that ends right after this byte gets its index written
                // directly; any other group gets a pointer to a child node built at the next byte.
                if (next == m && byteStringOffset + 1 == list.get(n13).size()) {
                    buffer3.writeInt(indexes.get(n13));
                }
                else {
                    // Children are laid out one after another in childNodes, so each pointer is
                    // the base offset plus the ints already written there.
                    buffer3.writeInt((int)((countInts(childNodes) + childNodesOffset) * -1L));
                    build(childNodesOffset, childNodes, byteStringOffset + 1, list, n13, m, indexes);
                }
                n13 = m;
            }
            // Child nodes are appended after all of this node's result ints, which is where
            // childNodesOffset points.
            buffer3.writeBuffer(childNodes, childNodes.size());
        }
    }
    
    @Override
    public ByteString2 get(final int n) {
        return this.elements[n];
    }
    
    @Override
    public final int size() {
        return this.elements.length;
    }
    
    public static int countInts(final Buffer3 buffer3) {
        return (int)(buffer3.size() / 4L);
    }
}
