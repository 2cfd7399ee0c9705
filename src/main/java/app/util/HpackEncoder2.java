/*
 * Encodes lists of header fields into HPACK form on a Buffer3 sink, keeping a dynamic table of
 * recently sent fields so they can be referred to by index. encodeHeaders first writes any pending
 * table-size update. For each header it then looks for a full or name-only match in part of the
 * static table and in the dynamic table. It writes either an index, a literal with indexing that
 * also inserts into the dynamic table, or, for pseudo-headers other than status, a literal without
 * indexing. setHeaderTableSize sets a new limit, evicts entries at once, and flags the update for
 * the next encodeHeaders call.
 */
package app.util;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class HpackEncoder2 {
    public static final int DEFAULT_TABLE_SIZE = 4096;
    public static final int MAX_TABLE_SIZE = 16384;

    /**
     * Entries fill from the end toward index 0. The newest entry sits at headerTableHead + 1 and
     * the oldest in the last slot.
     */
    public HeaderField[] dynamicTable = new HeaderField[8];
    // Array is populated back to front, so new entries always have lowest index.
    public int headerTableHead = dynamicTable.length - 1;
    public int dynamicTableCount = 0;
    /**
     * The sum of entry sizes, which stays at or below maxTableSize after each insertion or
     * eviction.
     */
    public int dynamicTableSize = 0;

    public int maxTableSize;
    /**
     * Keeps the size exactly as passed to setHeaderTableSize, before clamping to MAX_TABLE_SIZE.
     */
    public int settingsTableSize;
    /**
     * The lowest limit set since the last encodeHeaders call; MAX_VALUE means no smaller size is
     * pending.
     */
    public int smallestUnacknowledgedSize = Integer.MAX_VALUE;
    public boolean tableSizeChanged;
    public final Buffer3 sink;
    public final boolean useHuffman;

    private void clearDynamicTable() {
        Arrays.fill(dynamicTable, null);
        headerTableHead = dynamicTable.length - 1;
        dynamicTableCount = 0;
        dynamicTableSize = 0;
    }

    /**
     * Drops entries from the oldest slot toward the newest until enough bytes are freed, then
     * shifts the survivors to the end and nulls the freed slots. Example: head 4, entries in slots
     * 5 to 7, and 30 bytes to free where slot 7 holds 40. Slot 7 is dropped, slots 5 and 6 move to
     * 6 and 7, slot 5 is nulled, and head becomes 5.
     */
    private int evictEntries(int bytesToRemove) {
        int entriesRemoved = 0;
        if (bytesToRemove > 0) {
            // Find any entries we can evict.
            for (int j = dynamicTable.length - 1;
                 j >= headerTableHead && bytesToRemove > 0;
                 j--) {
                bytesToRemove -= dynamicTable[j].size;
                dynamicTableSize -= dynamicTable[j].size;
                dynamicTableCount--;
                entriesRemoved++;
            }
            System.arraycopy(dynamicTable, headerTableHead + 1, dynamicTable,
                    headerTableHead + 1 + entriesRemoved, dynamicTableCount);
            Arrays.fill(dynamicTable, headerTableHead + 1, headerTableHead + 1 + entriesRemoved, null);
            headerTableHead += entriesRemoved;
            return entriesRemoved;
        } else {
            return entriesRemoved;
        }
    }

    private void insertEntry(HeaderField entry) {
        int delta = entry.size;
        // Drop the header table
        if (delta > maxTableSize) {
            clearDynamicTable();
            return;
        }

        // Zero or negative when the entry already fits, in which case evictEntries removes
        // nothing.
        int bytesToRemove = dynamicTableSize + delta - maxTableSize;
        evictEntries(bytesToRemove);

        // Runs only when every slot is full, which leaves head at -1. The old entries are copied
        // into the upper half so they stay at the end, and head moves to just below them.
        if ((dynamicTableCount + 1) > dynamicTable.length) {
            HeaderField[] doubled = new HeaderField[dynamicTable.length * 2];
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
            headerTableHead = dynamicTable.length - 1;
            dynamicTable = doubled;
        }
        // Post-decrement stores the entry at the current head, then moves head down to the next
        // free slot.
        int index = headerTableHead--;
        dynamicTable[index] = entry;
        dynamicTableCount++;
        dynamicTableSize += delta;
    }

    public void encodeHeaders(List<HeaderField> headers) throws IOException {

        // The size update must come before the first header. If the limit was lowered and then
        // raised since the last call, the smaller value is sent first and then the current
        // maximum.
        if (tableSizeChanged) {
            if (smallestUnacknowledgedSize < maxTableSize) {
                encodeInteger(smallestUnacknowledgedSize, 0x1F, 0x20);
            }
            tableSizeChanged = false;
            smallestUnacknowledgedSize = Integer.MAX_VALUE;
            encodeInteger(maxTableSize, 0x1F, 0x20);
        }

        for (int i = 0, size = headers.size(); i < size; i++) {
            HeaderField header = headers.get(i);
            // Lookups and the new-name literal use the lowercased name; the insertion below stores
            // the header as it was given.
            ByteString2 name = header.name.toAsciiLowercase();
            ByteString2 value = header.value;

            int headerIndex = -1;
            int headerNameIndex = -1;

            Integer staticIndex = StaticTable.nameToIndex.get(name);
            if (staticIndex != null) {
                // nameToIndex is zero-based, while HPACK indices start at 1.
                headerNameIndex = staticIndex + 1;
                if (headerNameIndex > 1 && headerNameIndex < 8) {
                    // Only search a subset of the static header table.
                    if (Objects.equals(StaticTable.entries[headerNameIndex - 1].value, value)) {
                        headerIndex = headerNameIndex;
                    } else if (Objects.equals(StaticTable.entries[headerNameIndex].value, value)) {
                        headerIndex = headerNameIndex + 1;
                    }
                }
            }

            // Didn't have an exact match, search the dynamic table
            if (headerIndex == -1) {
                for (int j = headerTableHead + 1, length = dynamicTable.length; j < length; j++) {
                    if (Objects.equals(dynamicTable[j].name, name)) {
                        if (Objects.equals(dynamicTable[j].value, value)) {
                            // Dynamic indices follow the static table. With L static entries and
                            // head 5, slot 6 (the newest entry) maps to L + 1.
                            headerIndex = j - headerTableHead + StaticTable.entries.length;
                            break;
                        } else if (headerNameIndex == -1) {
                            // Only the newest name match is kept, and only when the static table
                            // gave no name match.
                            headerNameIndex = j - headerTableHead + StaticTable.entries.length;
                        }
                    }
                }
            }

            if (headerIndex != -1) {
                // Indexed Header Field
                encodeInteger(headerIndex, 0x7F, 0x80);
            } else if (headerNameIndex == -1) {
                // Literal Header Field with Incremental Indexing - New Name
                sink.writeByte(0x40);
                // The name is written from its lowercased form.
                encodeString(name);
                encodeString(value);
                // The entry is inserted after it is written, so the table gains it at the same
                // point where a decoder reading this literal would add it.
                insertEntry(header);
            } else if (name.startsWith(HeaderField.PSEUDO_PREFIX) && !HeaderField.STATUS_NAME.equals(name)) {
                // Literal Header Field without Indexing - Indexed Name
                encodeInteger(headerNameIndex, 0x0F, 0x00);
                encodeString(value);
            } else {
                // Literal  Header Field with Incremental Indexing - Indexed Name
                encodeInteger(headerNameIndex, 0x3F, 0x40);
                encodeString(value);
                insertEntry(header);
            }
        }
    }

    /**
     * Writes an HPACK prefix integer. A value below the mask fits in the prefix. Otherwise the
     * prefix is all ones and the remainder follows in 7-bit groups, low group first, with 0x80 set
     * on every group but the last. Example: 1337 with mask 0x1F gives 0x1F, then 1306 as 0x9A,
     * 0x0A.
     */
    public void encodeInteger(int toEncode, int prefixMask, int bits) {
        // The test is strict, so a value equal to the mask takes the long form and is written as
        // the mask followed by 0.
        if (toEncode < prefixMask) {
            sink.writeByte(bits | toEncode);
            return;
        }
        sink.writeByte(bits | prefixMask);
        toEncode -= prefixMask;

        while (toEncode >= 0x80) {
            sink.writeByte(0x80 | (toEncode & 0x7f));
            toEncode >>>= 7;
        }

        sink.writeByte(toEncode);
    }

    /**
     * Writes a length-prefixed string, Huffman-coded when that is enabled and shorter.
     */
    public void encodeString(ByteString2 data) throws IOException {
        // Huffman coding is used only when it is strictly shorter, and the 0x80 bit in the length
        // prefix marks it.
        if (useHuffman && HuffmanCodec.getInstance().encodedLength(data) < data.size()) {
            Buffer3 huffmanBuffer = new Buffer3();
            HuffmanCodec.getInstance().encode(data, huffmanBuffer);
            ByteString2 huffmanBytes = huffmanBuffer.readByteString();
            encodeInteger(huffmanBytes.size(), 0x7F, 0x80);
            sink.write(huffmanBytes);
        } else {
            encodeInteger(data.size(), 0x7F, 0);
            sink.write(data);
        }
    }

    public HpackEncoder2(Buffer3 out) {
        this(DEFAULT_TABLE_SIZE, true, out);
    }

    public HpackEncoder2(int maxTableSize, boolean useHuffman, Buffer3 out) {
        this.maxTableSize = maxTableSize;
        this.settingsTableSize = maxTableSize;
        this.useHuffman = useHuffman;
        this.sink = out;
    }

    public void setHeaderTableSize(int size) {
        this.settingsTableSize = size;
        // Clamped to MAX_TABLE_SIZE; for example, 65536 becomes 16384.
        int newSize = Math.min(size, MAX_TABLE_SIZE);
        // If the clamped size equals the current limit, nothing is flagged and nothing is sent.
        if (maxTableSize == newSize) return;
        if (newSize < maxTableSize) {
            // Keep track of the smallest value before it is updated by the encoder.
            smallestUnacknowledgedSize = Math.min(smallestUnacknowledgedSize, newSize);
        }
        this.tableSizeChanged = true;
        this.maxTableSize = newSize;
        // Shrinking evicts now, so the table already fits when the update is written; a zero limit
        // clears the table outright.
        if (maxTableSize < dynamicTableSize) {
            if (maxTableSize == 0) {
                clearDynamicTable();
            } else {
                evictEntries(dynamicTableSize - maxTableSize);
            }
        }
    }

}
