package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads HPACK header blocks (RFC 7541): indexed fields, literals with or without indexing, dynamic
 * table size updates and Huffman-coded strings. The dynamic table lives as long as the connection.
 */
public final class HpackDecoder {
    public final Buffer2 source;
    /** The table size our SETTINGS allow the peer's encoder; size updates may not exceed it. */
    public final int headerTableSizeSetting;
    public int maxDynamicTableByteCount;
    /** Newest entry first. */
    public final List<HeaderField> dynamicTable = new ArrayList<>();
    public int dynamicTableByteCount;
    private final List<PairKey> headerList = new ArrayList<>();

    public HpackDecoder(int headerTableSizeSetting, InnerStream source) {
        this.headerTableSizeSetting = headerTableSizeSetting;
        this.maxDynamicTableByteCount = headerTableSizeSetting;
        this.source = Streams2.wrapReader(source);
    }

    /** Reads the block to the end of its source, adding each field to the header list. */
    public void readHeaders() throws IOException {
        while (!source.exhausted()) {
            int b = source.readByte() & 0xff;
            if (b == 0x80) {
                throw new IOException("HPACK: index == 0");
            } else if ((b & 0x80) == 0x80) {
                HeaderField field = entryAt(readInt(b, 0x7f) - 1);
                headerList.add(new PairKey(field.name, field.value));
            } else if (b == 0x40) {
                insert(new HeaderField(checkLowercase(readString()), readString()));
            } else if ((b & 0x40) == 0x40) {
                insert(new HeaderField(entryAt(readInt(b, 0x3f) - 1).name, readString()));
            } else if ((b & 0x20) == 0x20) {
                maxDynamicTableByteCount = readInt(b, 0x1f);
                if (maxDynamicTableByteCount < 0 || maxDynamicTableByteCount > headerTableSizeSetting) {
                    throw new IOException("HPACK: invalid dynamic table size update " + maxDynamicTableByteCount);
                }
                evictToFit(0);
            } else if (b == 0x10 || b == 0) {
                ByteString2 name = checkLowercase(readString());
                headerList.add(new PairKey(name, readString()));
            } else {
                ByteString2 name = entryAt(readInt(b, 0x0f) - 1).name;
                headerList.add(new PairKey(name, readString()));
            }
        }
    }

    public List<PairKey> getAndResetHeaderList() {
        List<PairKey> result = new ArrayList<>(headerList);
        headerList.clear();
        return result;
    }

    private HeaderField entryAt(int index) throws IOException {
        if (index >= 0 && index < StaticTable.entries.length) return StaticTable.entries[index];
        int dynamicIndex = index - StaticTable.entries.length;
        if (dynamicIndex < 0 || dynamicIndex >= dynamicTable.size()) {
            throw new IOException("HPACK: header index too large " + (index + 1));
        }
        return dynamicTable.get(dynamicIndex);
    }

    private void insert(HeaderField field) {
        headerList.add(new PairKey(field.name, field.value));
        if (field.size > maxDynamicTableByteCount) {
            dynamicTable.clear();
            dynamicTableByteCount = 0;
            return;
        }
        evictToFit(field.size);
        dynamicTable.add(0, field);
        dynamicTableByteCount += field.size;
    }

    /** Drops the oldest entries until {@code incoming} more bytes fit in the table. */
    private void evictToFit(int incoming) {
        while (!dynamicTable.isEmpty() && dynamicTableByteCount + incoming > maxDynamicTableByteCount) {
            dynamicTableByteCount -= dynamicTable.remove(dynamicTable.size() - 1).size;
        }
    }

    /** An integer with an N-bit prefix: {@code firstByte} holds the prefix, {@code prefixMask} its bits. */
    public int readInt(int firstByte, int prefixMask) throws IOException {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) return prefix;
        int result = prefixMask;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new IOException("HPACK: integer overflow");
            int b = source.readByte() & 0xff;
            result += (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return result;
        }
    }

    /** A length-prefixed string, Huffman-decoded when its first bit says so. */
    public ByteString2 readString() throws IOException {
        int firstByte = source.readByte() & 0xff;
        int length = readInt(firstByte, 0x7f);
        if ((firstByte & 0x80) == 0x80) {
            return ByteString2.of(HuffmanCodec.getInstance().decode(source.readByteArray(length)));
        }
        return source.readByteString(length);
    }

    /** HTTP/2 header names are lowercase (RFC 7540, 8.1.2). */
    private static ByteString2 checkLowercase(ByteString2 name) throws IOException {
        for (int i = 0; i < name.size(); i++) {
            byte c = name.getByte(i);
            if (c >= 'A' && c <= 'Z') {
                throw new IOException("PROTOCOL_ERROR response malformed: mixed case name: " + name.utf8());
            }
        }
        return name;
    }
}
