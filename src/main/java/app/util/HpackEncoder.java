package app.util;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class HpackEncoder {
  public final Buffer3 out;

  public int smallestPendingSize = Integer.MAX_VALUE;
  /** The maximum dynamic table size requested through {@link #setMaxTableSize}. */
  public int maxTableSize;
  /** The maximum dynamic table size to write. */
  public int currentMaxTableSize;
  public boolean useHuffman;
  public boolean tableSizeUpdatePending = false;

  public HeaderField[] dynamicTable = new HeaderField[8];
  // Array is populated back to front, so new entries always have lowest index.
  public int head = dynamicTable.length - 1;
  public int dynamicTableCount;
  public int dynamicTableSize;

  public HpackEncoder(int maxDynamicTableByteCount, boolean useHuffman, Buffer3 out) {
    this.maxTableSize = maxDynamicTableByteCount;
    this.currentMaxTableSize = maxDynamicTableByteCount;
    this.useHuffman = useHuffman;
    this.out = out;
  }

  public HpackEncoder(Buffer3 out) {
    this(4096, /* useHuffman= */ false, out);
  }

  /** Encode the header list into the buffer. */
  public void writeHeaders(List<HeaderField> headerBlock) throws IOException {
    if (tableSizeUpdatePending) {
      if (smallestPendingSize < currentMaxTableSize) {
        // Emit the smallest pending size first, then the current one.
        writeInteger(smallestPendingSize, 31, 0x20);
      }
      tableSizeUpdatePending = false;
      smallestPendingSize = Integer.MAX_VALUE;
      writeInteger(currentMaxTableSize, 31, 0x20);
    }

    // Write out each header, one by one.
    int headerBlockSize = headerBlock.size();
    for (int headerIndex = 0; headerIndex < headerBlockSize; headerIndex++) {
      HeaderField header = headerBlock.get(headerIndex);
      ByteString2 name = header.name.lowercase();

      // Look for a matching name, and if possible a matching value, in the static table.
      Integer staticIndex = (Integer) StaticTable.nameToIndex().get(name);
      int headerIndex2 = -1;
      int headerNameIndex = -1;
      if (staticIndex != null) {
        headerNameIndex = staticIndex + 1;
        if (headerNameIndex >= 2 && headerNameIndex <= 7) {
          if (StaticTable.entries()[headerNameIndex - 1].value.equals(header.value)) {
            headerIndex2 = headerNameIndex;
          } else if (StaticTable.entries()[headerNameIndex].value.equals(header.value)) {
            headerIndex2 = headerNameIndex + 1;
          }
        }
      }

      // Otherwise search the dynamic table.
      if (headerIndex2 == -1) {
        for (int j = head + 1; j < dynamicTable.length; j++) {
          if (dynamicTable[j].name.equals(name)) {
            if (dynamicTable[j].value.equals(header.value)) {
              headerIndex2 = j - head + StaticTable.entries().length;
              break;
            } else if (headerNameIndex == -1) {
              headerNameIndex = j - head + StaticTable.entries().length;
            }
          }
        }
      }

      if (headerIndex2 != -1) {
        // Indexed Header Field.
        writeInteger(headerIndex2, 0x7f, 0x80);
      } else if (headerNameIndex == -1) {
        // Name does not exist and will have to be added. All new entries are added to the table.
        out.writeByte(0x40);
        writeByteString(name);
        writeByteString(header.value);
        insertIntoDynamicTable(header);
      } else {
        // The name is already indexed.
        boolean updateIncrementalIndex = name.startsWith(StaticTable.pseudoPrefix()) && !HeaderField.AUTHORITY_NAME.equals(name);
        if (updateIncrementalIndex) {
          // Pseudo headers other than the authority are written without indexing.
          writeInteger(headerNameIndex, 0x0f, 0x00);
          writeByteString(header.value);
        } else {
          writeInteger(headerNameIndex, 0x3f, 0x40);
          writeByteString(header.value);
          insertIntoDynamicTable(header);
        }
      }
    }
  }

  public void writeInteger(int value, int prefixMask, int bits) throws IOException {
    // Write the int with a bit prefix as part of the first byte.
    if (value < prefixMask) {
      out.writeByte(bits | value);
      return;
    }
    out.writeByte(bits | prefixMask);
    value -= prefixMask;
    while (value >= 0x80) { // continue with the rest
      out.writeByte(0x80 | (value & 0x7f));
      value >>>= 7;
    }
    out.writeByte(value);
  }

  /**
   * Writes the length-prefixed string, Huffman-encoded when that is shorter.
   */
  public void writeByteString(ByteString2 data) throws IOException {
    if (useHuffman && HuffmanCodec.getInstance().encodedLength(data.toByteArray()) < data.size()) {
      Buffer3 huffmanBuffer = new Buffer3();
      HuffmanCodec.getInstance().encode(data.toByteArray(), huffmanBuffer.asOutput());
      ByteString2 huffmanBytes = huffmanBuffer.readByteString();
      writeInteger(huffmanBytes.size(), 0x7f, 128);
      out.write(huffmanBytes);
    } else {
      writeInteger(data.size(), 0x7f, 0);
      out.write(data);
    }
  }

  public int getMaxDynamicTableSize() {
    return currentMaxTableSize;
  }

  private void clearDynamicTable() {
    Arrays.fill(dynamicTable, null);
    head = dynamicTable.length - 1;
    dynamicTableCount = 0;
    dynamicTableSize = 0;
  }

  private int evictEntries(int bytesToEvict) {
    int entriesEvicted = 0;
    if (bytesToEvict > 0) {
      // Start from the end of the dynamicTable going backwards.
      for (int j = dynamicTable.length - 1; j >= head && bytesToEvict > 0; j--) {
        bytesToEvict -= dynamicTable[j].size;
        dynamicTableSize -= dynamicTable[j].size;
        dynamicTableCount--;
        entriesEvicted++;
      }
      // Move the remaining entries to the right.
      System.arraycopy(dynamicTable, head + 1, dynamicTable, head + 1 + entriesEvicted, dynamicTableCount);
      head += entriesEvicted;
    }
    return entriesEvicted;
  }

  private void insertIntoDynamicTable(HeaderField entry) {
    int tableSizeIncrease = entry.size;

    if (tableSizeIncrease > currentMaxTableSize) {
      clearDynamicTable();
      return;
    }
    // Evict entries so the new one fits within the maximum dynamic table size.
    evictEntries(dynamicTableSize + tableSizeIncrease - currentMaxTableSize);

    if (dynamicTableCount + 1 > dynamicTable.length) {
      // Grow the dynamic table to twice its size.
      HeaderField[] doubled = new HeaderField[dynamicTable.length * 2];
      System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
      head = dynamicTable.length - 1;
      dynamicTable = doubled;
    }
    dynamicTable[head--] = entry;
    dynamicTableCount++;
    dynamicTableSize += tableSizeIncrease;
  }

  public void setMaxTableSize(int maxDynamicTableByteCount) {
    maxTableSize = maxDynamicTableByteCount;

    maxDynamicTableByteCount = Math.min(maxDynamicTableByteCount, 0x4000);
    if (currentMaxTableSize == maxDynamicTableByteCount) {
      return;
    }
    if (maxDynamicTableByteCount < currentMaxTableSize) {
      smallestPendingSize = Math.min(smallestPendingSize, maxDynamicTableByteCount);
    }
    // Send the new size in the next dynamic table size instruction.
    tableSizeUpdatePending = true;
    currentMaxTableSize = maxDynamicTableByteCount;
    evictToLimit();
  }

  private void evictToLimit() {
    if (currentMaxTableSize < dynamicTableSize) {
      if (currentMaxTableSize == 0) {
        clearDynamicTable();
      } else {
        evictEntries(dynamicTableSize - currentMaxTableSize);
      }
    }
  }

}
